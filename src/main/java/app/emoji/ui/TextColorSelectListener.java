/*
 * Color-picker callback for the settings screen that saves the picked text color under text_color.
 * It then paints the settings swatch with that color and refreshes the keyboard view.
 */
package app.emoji.ui;

import com.flask.colorpicker.OnColorSelectedListener;

import com.renlelix.iphone8.keyboard.emoji.KeyboardSetting;
import com.renlelix.iphone8.keyboard.emoji.SimpleIME;

/**
 * Saves the chosen key text color and refreshes the keyboard.
 */
public class TextColorSelectListener implements OnColorSelectedListener {
    public final KeyboardSetting settings;

    public TextColorSelectListener(KeyboardSetting settings) {
        this.settings = settings;
    }

    @Override
    public void onColorSelected(int color) {
        settings.editor.putInt("text_color", color);
        // The color is stored as soon as it is picked, before any dialog button is pressed.
        settings.editor.commit();
        settings.textColorView.setBackgroundColor(color);
        SimpleIME.refreshKeyboardView();
    }
}
