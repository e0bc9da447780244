package app.emoji.ui;

import android.content.DialogInterface;

/**
 * DialogInterface.OnClickListener — no-op cancel for the background color picker.
 */
public class NoOpDialogClickListener2 implements DialogInterface.OnClickListener {
    /**
     * The fragment argument is ignored and onClick does nothing.
     */
    public NoOpDialogClickListener2(ThemeFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
