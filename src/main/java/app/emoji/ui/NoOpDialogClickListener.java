/*
 * A dialog button listener whose click handler takes no action; its constructor keeps no reference
 * to the setting.
 */
package app.emoji.ui;

import android.content.DialogInterface;

import com.renlelix.iphone8.keyboard.emoji.KeyboardSetting;

public class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public NoOpDialogClickListener(KeyboardSetting setting) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
