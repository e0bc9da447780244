/*
 * Applies a theme image when its view is clicked. It stores the image id as theme_bg and the
 * position as theme_pos, clears bg_uri and bg_color, commits, and then refreshes the keyboard and
 * the settings screen.
 */
package app.emoji.ui;

import android.view.View;

import com.renlelix.iphone8.keyboard.emoji.SimpleIME;

/** Applies the selected theme background image. */
public class ThemeSelectListener implements View.OnClickListener {
    public final KeyboardThemeFragment settings;

    public ThemeSelectListener(KeyboardThemeFragment ctx) {
        this.settings = ctx;
    }

    @Override
    public void onClick(View v) {
        // The view id is used as the list index, so each theme view's id must equal its position;
        // for example, id 2 selects bgImageIds.get(2).
        int position = v.getId();
        settings.prefsEditor.putInt("theme_bg", settings.bgImageIds.get(position));
        settings.prefsEditor.putString("bg_uri", "");
        settings.prefsEditor.putInt("bg_color", 0);
        settings.prefsEditor.putInt("theme_pos", position);
        settings.prefsEditor.commit();
        SimpleIME.refreshKeyboardView();
        settings.applyTheme();
    }
}
