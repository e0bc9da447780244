package app.emoji.ui;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

import com.renlelix.iphone8.keyboard.emoji.KeyboardSetting;

/**
 * Empty callback created by KeyboardSetting.
 */
public class KeyboardSettingCallback implements ColorPickerClickListener {
    /**
     * The settings argument is ignored and no state is kept.
     */
    public KeyboardSettingCallback(KeyboardSetting settings) {}

    /**
     * The colour is already saved by TextColorSelectListener when it is picked, so OK only closes.
     */
    @Override
    public void onClick(DialogInterface dialog, int lastSelectedColor, Integer[] allColors) {}
}
