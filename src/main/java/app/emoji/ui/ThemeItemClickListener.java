/*
 * Handles a tap in the key image grid. It closes the dialog, saves the image id at the tapped
 * position as key_bg2 and commits. It then shows a confirmation toast and refreshes the keyboard
 * view and the host fragment's theme.
 */
package app.emoji.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.renlelix.iphone8.keyboard.emoji.SimpleIME;

/** Applies the key background image picked in the dialog. */
public class ThemeItemClickListener implements AdapterView.OnItemClickListener {
    public final ThemeFragment host;
    public final Dialog dialog;

    public ThemeItemClickListener(ThemeFragment host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.dismiss();
        // position indexes host.keyImageIds directly, so the grid must list items in that list's
        // order; a position past its end throws.
        host.prefsEditor.putInt("key_bg2", host.keyImageIds.get(position));
        host.prefsEditor.commit();
        Toast.makeText(host.getActivity(), "Key Set Successfully", Toast.LENGTH_SHORT).show();
        SimpleIME.refreshKeyboardView();
        host.refreshTheme();
    }
}
