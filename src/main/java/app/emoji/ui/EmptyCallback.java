/*
 * App-open ad load callback that overrides no load events, so loads report nothing here.
 */
package app.emoji.ui;

import com.google.android.gms.ads.appopen.AppOpenAd;

public class EmptyCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public void a() {
    }
}
