/*
 * Click handler that builds and shows a flower-style color wheel dialog for the keyboard
 * background, starting at the app's white color resource. A chosen color goes to
 * BackgroundColorCallback, which saves and applies it; the negative button is wired to
 * ColorPickerCancelListener. A new builder, dialog and pair of listeners is created on every
 * click.
 */
package app.emoji.ui;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import com.renlelix.iphone8.keyboard.emoji.R;

/** Triggers background color picker dialog. */
public class BackgroundColorPicker implements View.OnClickListener {
    public final KeyboardThemeFragment settings;

    public BackgroundColorPicker(KeyboardThemeFragment ctx) {
        this.settings = ctx;
    }

    @Override
    public void onClick(View v) {
        FragmentActivity activity = settings.getActivity();
        ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(activity);
        builder.setTitle("Choose Background color");
        // The start color is always the white resource, not the currently saved bg_color, so
        // reopening the picker does not show the last choice.
        builder.initialColor(ContextCompat.getColor(settings.getActivity(), R.color.white));
        builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        builder.density(12);
        BackgroundColorCallback colorCallback = new BackgroundColorCallback(settings);
        // Each callback keeps the same fragment, so a selection writes through that fragment's
        // preference editor.
        builder.setOnColorSelectedListener(colorCallback);
        ColorPickerCancelListener cancelListener = new ColorPickerCancelListener(settings);
        builder.setNegativeButton("cancel", cancelListener);
        builder.build().show();
    }
}
