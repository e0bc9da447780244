/*
 * Tracks an app-open ad's full-screen lifecycle through the manager's shared isShowingAd flag, and
 * on dismissal drops the used ad and asks the manager to load another.
 */
package app.emoji.ui;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.renlelix.iphone8.keyboard.emoji.AppOpenManager;

public class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The ad is cleared and the flag reset before loadAd, so the next load starts with neither
        // set.
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }
}
