/*
 * Cancel-button listener for the key color picker. It keeps no state and does nothing, so the
 * dialog simply closes.
 */
package app.emoji.ui;

import android.content.DialogInterface;

/**
 * DialogInterface.OnClickListener — no-op cancel.
 */
public class CancelDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * The fragment argument is accepted but not stored.
     */
    public CancelDialogClickListener(ThemeFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
