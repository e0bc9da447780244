package app.emoji.ui;

import com.renlelix.iphone8.keyboard.emoji.SimpleIME;

/** Color picker callback that updates key text color. */
public class TextColorCallback implements c.c.a.e {
    public final KeyboardThemeFragment settings;

    public TextColorCallback(KeyboardThemeFragment ctx) {
        this.settings = ctx;
    }

    @Override
    public void a(int color) {
        settings.prefsEditor.putInt("text_color", color);
        // Committed before the refresh so the keyboard picks up the new text color; the preview
        // swatch is updated last.
        settings.prefsEditor.commit();
        SimpleIME.refreshKeyboardView();
        settings.applyTheme();
        settings.fontColorPreview.setBackgroundColor(color);
    }
}
