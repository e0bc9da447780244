package app.emoji.ui;

import android.view.View;

import androidx.appcompat.app.AlertController;

import com.renlelix.iphone8.keyboard.emoji.R;

/**
 * Opens flower-style color picker dialog for background color.
 */
public class BackgroundColorPickerClickListener implements View.OnClickListener {
    public final ThemeFragment fragment;

    public BackgroundColorPickerClickListener(ThemeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Builds and shows a fresh picker dialog on every click. No dialog instance is reused.
     */
    @Override
    public void onClick(View view) {
        b.n.a.e activity = fragment.f();
        c.c.a.h.c_2 builder = new c.c.a.h.c_2(activity);
        builder.a.a.d = "Choose Background color";
        builder.e(b.i.c.a_2.b(fragment.f(), R.color.white));
        builder.f(c.c.a.c_2.b_2.FLOWER);
        builder.c_4.setDensity(12);

        // Each color passed to this listener is stored as bg_color2, which clears the background
        // image.
        BackgroundColorChangeListener colorListener = new BackgroundColorChangeListener(fragment);
        builder.c_4.t.add(colorListener);

        // This listener's onClick is empty. It is attached together with the "cancel" label.
        NoOpDialogClickListener2 l2 = new NoOpDialogClickListener2(fragment);
        AlertController.b_2 params = builder.a.a;
        params.h = "cancel";
        params.i = l2;
        builder.a().show();
    }
}
