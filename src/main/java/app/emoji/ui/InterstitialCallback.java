/*
 * Runs the caller's action once an interstitial ad is dismissed, then loads the next interstitial
 * for the activity and clears the shared adShowing flag.
 */
package app.emoji.ui;

import app.ads.AdHelper;

import com.google.android.gms.ads.FullScreenContentCallback;

import android.app.Activity;

import com.renlelix.iphone8.keyboard.emoji.MyApplication;

public class InterstitialCallback extends FullScreenContentCallback {
    public final ActionCallback callback;
    public final Activity activity;

    public InterstitialCallback(ActionCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The action runs before the reload and the flag reset, so it still sees adShowing as set.
        callback.execute();
        AdHelper.reload(activity);
        MyApplication.adShowing = Boolean.FALSE;
    }
}
