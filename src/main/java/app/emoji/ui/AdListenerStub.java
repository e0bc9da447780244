/*
 * Ad listener whose load-failure handler is empty, so a failed load triggers nothing here.
 */
package app.emoji.ui;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdListenerStub extends AdListener {
    @Override
    public void onAdFailedToLoad(LoadAdError error) {}
}
