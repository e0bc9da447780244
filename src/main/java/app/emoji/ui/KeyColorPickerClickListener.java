/*
 * Click handler that opens a flower-wheel color picker for the key text color. Each selection goes
 * to TextColorChangeListener, and cancel uses the do-nothing CancelDialogClickListener.
 */
package app.emoji.ui;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import com.renlelix.iphone8.keyboard.emoji.R;

/**
 * Opens flower-style color picker dialog for key text color.
 */
public class KeyColorPickerClickListener implements View.OnClickListener {
    public final ThemeFragment fragment;

    public KeyColorPickerClickListener(ThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = fragment.getActivity();
        ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(activity);
        builder.setTitle("Choose Key's color");
        // The wheel starts at white every time rather than at the saved text color.
        builder.initialColor(ContextCompat.getColor(fragment.getActivity(), R.color.white));
        builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        // Density 12 is the number of color samples drawn across the wheel.
        builder.density(12);

        TextColorChangeListener colorListener = new TextColorChangeListener(fragment);
        builder.setOnColorSelectedListener(colorListener);

        // No positive button is set, so a color is kept only through the selection callback above.
        builder.setNegativeButton("cancel", new CancelDialogClickListener(fragment));
        builder.build().show();
    }
}
