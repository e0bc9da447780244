package app.emoji.ui;

import android.app.Dialog;
import android.view.View;

/** Handles the "CANCEL" button in the background image dialog. */
public class CancelDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    /**
     * Keeps only the dialog; CANCEL just closes it.
     */
    public CancelDialogListener(KeyboardThemeFragment ctx, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Closes without writing anything, the same as the SAVE button's listener.
        dialog.dismiss();
    }
}
