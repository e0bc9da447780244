/*
 * Handles a chosen background color. It stores the color as bg_color, resets theme_bg to 0, clears
 * bg_uri and shows the color in the preview. It then commits and refreshes the keyboard view and
 * the settings screen.
 */
package app.emoji.ui;

import com.flask.colorpicker.OnColorSelectedListener;

import com.renlelix.iphone8.keyboard.emoji.SimpleIME;

/** Color picker callback that updates the keyboard background. */
public class BackgroundColorCallback implements OnColorSelectedListener {
    public final KeyboardThemeFragment settings;

    public BackgroundColorCallback(KeyboardThemeFragment ctx) {
        this.settings = ctx;
    }

    @Override
    public void onColorSelected(int color) {
        settings.prefsEditor.putInt("bg_color", color);
        settings.prefsEditor.putInt("theme_bg", 0);
        settings.prefsEditor.putString("bg_uri", "");
        settings.keyColorPreview.setBackgroundColor(color);
        // The commit comes before both refreshes, so they run only after all three new values are
        // stored.
        settings.prefsEditor.commit();
        SimpleIME.refreshKeyboardView();
        settings.applyTheme();
    }
}
