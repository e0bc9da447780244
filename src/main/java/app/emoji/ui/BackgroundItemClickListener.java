/*
 * Applies a tapped grid entry as the portrait key image. It closes the dialog, commits the image
 * id at that position in the fragment's themeImageIds under key_bg, then refreshes both the
 * keyboard and the fragment's preview.
 */
package app.emoji.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.renlelix.iphone8.keyboard.emoji.SimpleIME;

/** Applies the key image picked in the portrait dialog (key_bg). */
public class BackgroundItemClickListener implements AdapterView.OnItemClickListener {
    public final KeyboardThemeFragment settings;
    public final Dialog dialog;

    public BackgroundItemClickListener(KeyboardThemeFragment settings, Dialog dialog) {
        this.settings = settings;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.dismiss();
        // The position indexes themeImageIds directly, so the grid must show that same list in the
        // same order.
        settings.prefsEditor.putInt("key_bg", settings.themeImageIds.get(position));
        settings.prefsEditor.commit();
        Toast.makeText(settings.getActivity(), "Key Set Successfully", Toast.LENGTH_SHORT).show();
        SimpleIME.refreshKeyboardView();
        settings.applyTheme();
    }
}
