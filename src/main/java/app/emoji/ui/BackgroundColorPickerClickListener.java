/*
 * Click handler that opens a flower-wheel color picker for the keyboard background. A selected
 * color is handed to BackgroundColorChangeListener, and the cancel button's listener does nothing,
 * so the dialog just closes.
 */
package app.emoji.ui;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import com.renlelix.iphone8.keyboard.emoji.R;

/**
 * Opens flower-style color picker dialog for background color.
 */
public class BackgroundColorPickerClickListener implements View.OnClickListener {
    public final ThemeFragment fragment;

    public BackgroundColorPickerClickListener(ThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = fragment.getActivity();
        ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(activity);
        builder.setTitle("Choose Background color");
        // The wheel always starts at white, not at the stored background color.
        builder.initialColor(ContextCompat.getColor(fragment.getActivity(), R.color.white));
        builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        // Density 12 sets how many color samples the wheel draws.
        builder.density(12);

        BackgroundColorChangeListener colorListener = new BackgroundColorChangeListener(fragment);
        // No positive button is set, so a color is saved only through this selection callback,
        // while the dialog is still open.
        builder.setOnColorSelectedListener(colorListener);

        builder.setNegativeButton("cancel", new NoOpDialogClickListener2(fragment));
        builder.build().show();
    }
}
