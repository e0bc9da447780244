package app.emoji.ui;

import android.app.Activity;
import android.widget.FrameLayout;

import c.e.b.b.a.c0.b_2;

/**
 * Holds the activity, index and frame layout given at construction; all three are final.
 */
public class NativeAdHolder implements b_2.c_2 {
    public final Activity activity;
    public final int index;
    public final FrameLayout layout;

    public NativeAdHolder(Activity activity, int index, FrameLayout layout) {
        this.activity = activity;
        this.index = index;
        this.layout = layout;
    }
}
