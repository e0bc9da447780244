/*
 * Click handler that builds and shows a flower-style color wheel dialog for the key text color,
 * starting at the app's white color resource. A chosen color goes to TextColorCallback, which
 * stores it as text_color and refreshes the keyboard. Cancel goes to KeyColorCancelListener, which
 * does nothing.
 */
package app.emoji.ui;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import com.renlelix.iphone8.keyboard.emoji.R;

/** Triggers key color picker dialog. */
public class KeyColorPicker implements View.OnClickListener {
    public final KeyboardThemeFragment settings;

    public KeyColorPicker(KeyboardThemeFragment ctx) {
        this.settings = ctx;
    }

    @Override
    public void onClick(View v) {
        FragmentActivity activity = settings.getActivity();
        ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(activity);
        builder.setTitle("Choose Key's color");
        // The start color is always the white resource, never the currently saved text_color.
        builder.initialColor(ContextCompat.getColor(settings.getActivity(), R.color.white));
        builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        builder.density(12);
        // This text-color callback is the one that decides what the picked color changes; the
        // builder setup matches the background picker's.
        TextColorCallback colorCallback = new TextColorCallback(settings);
        builder.setOnColorSelectedListener(colorCallback);
        KeyColorCancelListener cancelListener = new KeyColorCancelListener(settings);
        builder.setNegativeButton("cancel", cancelListener);
        builder.build().show();
    }
}
