/*
 * Native ad load listener that keeps the activity, an int index and the FrameLayout passed at
 * construction, all in final fields.
 */
package app.emoji.ui;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdHolder implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public final int index;
    public final FrameLayout layout;

    public NativeAdHolder(Activity activity, int index, FrameLayout layout) {
        this.activity = activity;
        this.index = index;
        this.layout = layout;
    }
}
