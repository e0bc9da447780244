/*
 * Holds at most one loaded app-open ad per instance. showAdIfAvailable displays it with an
 * AppOpenAdCallback bound to this manager. When no ad is loaded, or the static isShowingAd flag is
 * set, it starts a load instead so a later call can show the ad.
 */
package com.renlelix.iphone8.keyboard.emoji;

import android.app.Activity;
import android.content.Context;

import app.emoji.ui.AppOpenAdCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

/** Loads the app-open ad and shows it when the app opens, if one is there. */
public class AppOpenManager {
    public static final String AD_UNIT_ID = "app-open";
    public static boolean isShowingAd = false;
    public final Context context;
    public AppOpenAd appOpenAd;

    public AppOpenManager(Context context) {
        this.context = context;
    }

    public void loadAd() {
        AppOpenAd.load(context, AD_UNIT_ID, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // Only success is handled here, so a failed load leaves appOpenAd unchanged.
                appOpenAd = ad;
            }
        });
    }

    public void showAdIfAvailable(Activity activity) {
        if (isShowingAd || appOpenAd == null) {
            loadAd();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this));
        appOpenAd.show(activity);
    }
}
