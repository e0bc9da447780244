package app.emoji.ui.config;

import app.emoji.ui.model.AppSettings;

/**
 * Holds the app-wide settings. It starts with defaults, because Android can start the keyboard in a
 * process where no app screen (and so no SplashActivity) has run.
 */
public class SettingsHolder {
    public static AppSettings settings = new AppSettings();
}
