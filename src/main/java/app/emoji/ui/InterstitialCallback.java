package app.emoji.ui;

import android.app.Activity;

import com.renlelix.iphone8.keyboard.emoji.MyApplication;

public class InterstitialCallback extends c.e.b.b.a.l {
    public final ActionCallback callback;
    public final Activity activity;

    public InterstitialCallback(ActionCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void a() {
        // The stored action runs first, and adShowing is reset to FALSE only after it.
        callback.execute();
        c.e.b.c.a_2.H(activity);
        MyApplication.adShowing = Boolean.FALSE;
    }
}
