/*
 * Handles a chosen key text color. It saves the color as text_color, commits, refreshes the
 * keyboard view and the settings screen, and then shows the color in the font color preview.
 */
package app.emoji.ui;

import com.flask.colorpicker.OnColorSelectedListener;

import com.renlelix.iphone8.keyboard.emoji.SimpleIME;

/** Color picker callback that updates key text color. */
public class TextColorCallback implements OnColorSelectedListener {
    public final KeyboardThemeFragment settings;

    public TextColorCallback(KeyboardThemeFragment ctx) {
        this.settings = ctx;
    }

    @Override
    public void onColorSelected(int color) {
        settings.prefsEditor.putInt("text_color", color);
        // Committing before the refreshes means both run after text_color is stored.
        settings.prefsEditor.commit();
        SimpleIME.refreshKeyboardView();
        settings.applyTheme();
        // The preview is set last, after the keyboard and settings screen have been refreshed.
        settings.fontColorPreview.setBackgroundColor(color);
    }
}
