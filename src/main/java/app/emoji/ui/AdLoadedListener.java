/*
 * Ad SDK initialization listener that does nothing when initialization completes; a single shared
 * instance is exposed for callers.
 */
package app.emoji.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdLoadedListener implements OnInitializationCompleteListener {

    public static final AdLoadedListener INSTANCE = new AdLoadedListener();

    /**
     * The initialization status is received but never inspected.
     */
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
