// Stand-in for the full-screen ad callback.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {}

    public void onAdShowedFullScreenContent() {}
}
