package app.emoji.ui.model;

/** App-wide settings; homeUrl is the page the keyboard's search button opens. */
public class AppSettings {
    public String homeUrl = "https://www.google.com";
}
