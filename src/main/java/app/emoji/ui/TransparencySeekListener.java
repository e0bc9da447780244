package app.emoji.ui;

import com.sdsmdg.harjot.crollerTest.Croller;
import com.sdsmdg.harjot.crollerTest.OnCrollerChangeListener;

/** Updates the dark background transparency when the dial changes. */
public class TransparencySeekListener implements OnCrollerChangeListener {
    public final KeyboardThemeFragment settings;

    public TransparencySeekListener(KeyboardThemeFragment ctx) {
        this.settings = ctx;
    }

    /**
     * Dial listener that applies each progress change to the dark background image's alpha and
     * saves the value as dark_bg_transparancy immediately.
     */
    @Override
    public void onProgressChanged(Croller croller, int progress) {
        // Progress is read as a percent: 50 gives alpha 0.5 and 100 gives full opacity, with no
        // clamping done here.
        settings.darkBgImage.setAlpha((float) progress / 100f);
        settings.prefsEditor.putInt("dark_bg_transparancy", progress);
        // The commit runs on every dial change, once per step.
        settings.prefsEditor.commit();
    }

    @Override
    public void onStartTrackingTouch(Croller croller) {
    }

    @Override
    public void onStopTrackingTouch(Croller croller) {
    }
}
