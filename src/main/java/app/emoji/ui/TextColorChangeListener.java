/*
 * Color-picker callback that saves a chosen key text color under text_color2. It then refreshes
 * the keyboard, the theme preview and the color swatch.
 */
package app.emoji.ui;

import com.flask.colorpicker.OnColorSelectedListener;

import com.renlelix.iphone8.keyboard.emoji.SimpleIME;

/**
 * Color picker callback — writes text_color2.
 */
public class TextColorChangeListener implements OnColorSelectedListener {
    public final ThemeFragment fragment;

    public TextColorChangeListener(ThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColorSelected(int color) {
        fragment.prefsEditor.putInt("text_color2", color);
        // commit writes synchronously, so the refreshes that follow run after the value is stored.
        fragment.prefsEditor.commit();
        SimpleIME.refreshKeyboardView();
        fragment.refreshTheme();
        fragment.fontColorView.setBackgroundColor(color);
    }
}
