/*
 * Starts the Mobile Ads SDK and serves the app's ads from static methods. init starts the SDK,
 * asks for the first interstitial through reload, then lets the app-open manager either show its
 * ad or fetch one. The interstitial field is static state shared across screens. showBanner builds
 * a standard-size banner inside a given layout.
 */
package app.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import app.emoji.ui.AdListenerStub;
import app.emoji.ui.AdLoadedListener;
import app.emoji.ui.AdLoaderCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.renlelix.iphone8.keyboard.emoji.MyApplication;

/** The app's ads: initialisation, the interstitial the callbacks keep, and banners. */
public class AdHelper {
    public static final String INTERSTITIAL_ID = "interstitial";
    public static final String BANNER_ID = "banner";
    /**
     * Null until a load callback fills it. Any screen may read it.
     */
    public static InterstitialAd interstitial;

    public static void init(Activity activity) {
        MobileAds.initialize(activity, AdLoadedListener.INSTANCE);
        reload(activity);
        MyApplication.appOpenManager.showAdIfAvailable(activity);
    }

    // Requests the next interstitial; AdLoaderCallback keeps it, or null when none is filled.
    public static void reload(Activity activity) {
        InterstitialAd.load(activity, INTERSTITIAL_ID, new AdRequest.Builder().build(), new AdLoaderCallback());
    }

    public static void showBanner(Activity activity, LinearLayout layout) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(BANNER_ID);
        adView.setAdListener(new AdListenerStub());
        layout.addView(adView);
        // The request is made only after the size and unit id are set, which an AdView needs
        // before loadAd.
        adView.loadAd(new AdRequest.Builder().build());
    }
}
