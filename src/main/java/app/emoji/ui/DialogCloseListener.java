/*
 * Click handler that dismisses the dialog it was built with; the host fragment passed to the
 * constructor is not kept.
 */
package app.emoji.ui;

import android.app.Dialog;
import android.view.View;

/** Closes the dialog it is attached to. */
public class DialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCloseListener(ThemeFragment host, Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Dismissing is its only effect.
     */
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
