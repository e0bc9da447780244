package app.emoji.ui;

import android.content.DialogInterface;

/** Does nothing when the background color picker is cancelled. */
public class ColorPickerCancelListener implements DialogInterface.OnClickListener {
    public ColorPickerCancelListener(KeyboardThemeFragment ctx) {
    }

    /**
     * The body is empty, so cancelling writes nothing to preferences.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
