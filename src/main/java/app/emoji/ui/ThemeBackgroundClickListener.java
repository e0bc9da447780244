package app.emoji.ui;

import android.view.View;

import com.renlelix.iphone8.keyboard.emoji.SimpleIME;

/**
 * Background selection grid click.
 * The clicked view's id is its position in bgImageIds; stores that image and
 * position and clears any custom background color or image.
 */
public class ThemeBackgroundClickListener implements View.OnClickListener {
    public final ThemeFragment fragment;

    public ThemeBackgroundClickListener(ThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The view id doubles as the index into bgImageIds, so grid items must carry their
        // position as id.
        int position = view.getId();
        fragment.prefsEditor.putInt("theme_bg2", fragment.bgImageIds.get(position));
        fragment.prefsEditor.putString("bg_uri2", "");
        fragment.prefsEditor.putInt("bg_color2", 0);
        fragment.prefsEditor.putInt("theme_pos2", position);
        // The commit happens before both refresh calls, so the new values are stored by the time
        // they run.
        fragment.prefsEditor.commit();
        SimpleIME.refreshKeyboardView();
        fragment.refreshTheme();
    }
}
