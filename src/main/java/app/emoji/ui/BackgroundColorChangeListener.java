/*
 * Color-picker callback that stores a chosen keyboard background color in the fragment's
 * preferences editor and clears both image choices. It then redraws the keyboard and the theme
 * preview.
 */
package app.emoji.ui;

import com.flask.colorpicker.OnColorSelectedListener;

import com.renlelix.iphone8.keyboard.emoji.SimpleIME;

/**
 * Color picker callback — writes bg_color2 and clears the background image.
 */
public class BackgroundColorChangeListener implements OnColorSelectedListener {
    public final ThemeFragment fragment;

    public BackgroundColorChangeListener(ThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColorSelected(int color) {
        fragment.prefsEditor.putInt("bg_color2", color);
        // Zeroing theme_bg2 and emptying bg_uri2 clear both image settings, so the picked color is
        // the only background choice recorded.
        fragment.prefsEditor.putInt("theme_bg2", 0);
        fragment.prefsEditor.putString("bg_uri2", "");
        fragment.keyColorView.setBackgroundColor(color);
        // commit writes synchronously, so the saved values are in place before the keyboard and
        // theme refreshes below run.
        fragment.prefsEditor.commit();
        SimpleIME.refreshKeyboardView();
        fragment.refreshTheme();
    }
}
