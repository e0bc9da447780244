package app.emoji.ui;

import android.view.View;

import androidx.appcompat.app.AlertController;

import com.renlelix.iphone8.keyboard.emoji.R;

/** Triggers key color picker dialog. */
public class KeyColorPicker implements View.OnClickListener {
    public final KeyboardThemeFragment settings;

    public KeyColorPicker(KeyboardThemeFragment ctx) {
        this.settings = ctx;
    }

    @Override
    public void onClick(View v) {
        b.n.a.e activity = settings.f();
        c.c.a.h.c_2 builder = new c.c.a.h.c_2(activity);
        builder.a.a.d = "Choose Key's color";
        builder.e(b.i.c.a_2.b(settings.f(), R.color.white));
        builder.f(c.c.a.c_2.b_2.FLOWER);
        builder.c_4.setDensity(12);
        // TextColorCallback saves the pick as text_color, so this dialog sets the key text color.
        TextColorCallback colorCallback = new TextColorCallback(settings);
        builder.c_4.t.add(colorCallback);
        // Cancelling runs a listener with an empty body and stores nothing.
        KeyColorCancelListener cancelListener = new KeyColorCancelListener(settings);
        AlertController.b_2 params = builder.a.a;
        params.h = "cancel";
        params.i = cancelListener;
        builder.a().show();
    }
}
