// Stand-in for banner ad sizes; the size is never used since no ad is shown.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {}
}
