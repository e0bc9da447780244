package app.emoji.ui;

import c.e.b.b.a.y.b_2;

import com.renlelix.iphone8.keyboard.emoji.MyApplication;

public final class AdLoadedListener implements c.e.b.b.a.y.c_2 {

    /**
     * Shared single instance; the callback changes no state.
     */
    public static final AdLoadedListener INSTANCE = new AdLoadedListener();

    @Override
    public final void a(b_2 initializationStatus) {
        Boolean adShowing = MyApplication.adShowing;
    }
}
