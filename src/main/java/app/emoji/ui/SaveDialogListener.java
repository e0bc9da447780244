package app.emoji.ui;

import android.app.Dialog;
import android.view.View;

/** Handles the "SAVE" button in the background image dialog. */
public class SaveDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public SaveDialogListener(KeyboardThemeFragment ctx, Dialog dialog) {
        // Only the dialog is kept, and dismissing it is the whole action.
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Nothing is written to preferences when SAVE is pressed.
        dialog.dismiss();
    }
}
