/*
 * Cancel handler for the key color dialog; it ignores the fragment and does nothing when pressed.
 */
package app.emoji.ui;

import android.content.DialogInterface;

/** Cancel listener for key color picker. */
public class KeyColorCancelListener implements DialogInterface.OnClickListener {
    public KeyColorCancelListener(KeyboardThemeFragment ctx) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
