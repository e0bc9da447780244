package app.emoji.ui;

/**
 * Callback with a single action, run after an interstitial ad is closed.
 */
public interface ActionCallback {
    /**
     * InterstitialCallback calls this before it resets MyApplication.adShowing.
     */
    void execute();
}
