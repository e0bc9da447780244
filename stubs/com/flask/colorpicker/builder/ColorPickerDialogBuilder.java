// Stand-in for the colour picker dialog builder: an AlertDialog whose view is a ColorPickerView.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

public class ColorPickerDialogBuilder {
    private final AlertDialog.Builder builder;
    private final ColorPickerView picker;

    private ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
        picker = new ColorPickerView(context);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int color) {
        picker.setInitialColor(color);
        return this;
    }

    /** FLOWER is the only wheel there is. */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE type) {
        // Ignores the argument, unlike the real builder, which uses it to choose the wheel
        // renderer.
        return this;
    }

    public ColorPickerDialogBuilder density(int density) {
        picker.setDensity(density);
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        picker.addOnColorSelectedListener(listener);
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, ColorPickerClickListener listener) {
        builder.setPositiveButton(text, (d, which) -> {
            int c = picker.getSelectedColor();
            listener.onClick(d, c, new Integer[] {c});
        });
        return this;
    }

    /** The picker sits in the dialog's android.R.id.custom frame. */
    public AlertDialog build() {
        return builder.setView(picker).create();
    }
}
