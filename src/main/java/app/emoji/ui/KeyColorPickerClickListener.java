package app.emoji.ui;

import android.view.View;

import androidx.appcompat.app.AlertController;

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
        b.n.a.e activity = fragment.f();
        c.c.a.h.c_2 builder = new c.c.a.h.c_2(activity);
        builder.a.a.d = "Choose Key's color";
        builder.e(b.i.c.a_2.b(fragment.f(), R.color.white));
        builder.f(c.c.a.c_2.b_2.FLOWER);
        builder.c_4.setDensity(12);

        // Each picked color goes to text_color2 through this listener, which also refreshes the
        // theme preview.
        TextColorChangeListener colorListener = new TextColorChangeListener(fragment);
        builder.c_4.t.add(colorListener);

        // This listener's onClick is empty. It is attached together with the "cancel" label.
        CancelDialogClickListener l2 = new CancelDialogClickListener(fragment);
        AlertController.b_2 params = builder.a.a;
        params.h = "cancel";
        params.i = l2;
        builder.a().show();
    }
}
