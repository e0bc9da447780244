package app.emoji.ui;

import android.view.View;

import androidx.appcompat.app.AlertController;

import com.renlelix.iphone8.keyboard.emoji.R;

/** Triggers background color picker dialog. */
public class BackgroundColorPicker implements View.OnClickListener {
    public final KeyboardThemeFragment settings;

    public BackgroundColorPicker(KeyboardThemeFragment ctx) {
        this.settings = ctx;
    }

    @Override
    public void onClick(View v) {
        b.n.a.e activity = settings.f();
        c.c.a.h.c_2 builder = new c.c.a.h.c_2(activity);
        builder.a.a.d = "Choose Background color";
        builder.e(b.i.c.a_2.b(settings.f(), R.color.white));
        builder.f(c.c.a.c_2.b_2.FLOWER);
        builder.c_4.setDensity(12);
        // The chosen color goes to BackgroundColorCallback, which saves it and refreshes the
        // keyboard.
        BackgroundColorCallback colorCallback = new BackgroundColorCallback(settings);
        builder.c_4.t.add(colorCallback);
        // Cancel runs a listener with an empty body, so cancelling leaves the stored preferences
        // unchanged.
        ColorPickerCancelListener cancelListener = new ColorPickerCancelListener(settings);
        AlertController.b_2 params = builder.a.a;
        params.h = "cancel";
        params.i = cancelListener;
        builder.a().show();
    }
}
