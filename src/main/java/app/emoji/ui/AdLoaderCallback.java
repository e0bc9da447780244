/*
 * Stores the outcome of an interstitial ad load in the static AdHelper.interstitial field: the
 * loaded ad on success, null on failure.
 */
package app.emoji.ui;

import app.ads.AdHelper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdLoaderCallback extends InterstitialAdLoadCallback {
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Setting null means a failed load leaves no earlier ad in the field.
        AdHelper.interstitial = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        AdHelper.interstitial = ad;
    }
}
