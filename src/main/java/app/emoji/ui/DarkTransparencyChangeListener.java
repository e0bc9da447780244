/*
 * Dial callback that turns the dial's progress into the alpha of the fragment's darkBgImage. It
 * saves that progress under dark_bg_transparancy2 on every change.
 */
package app.emoji.ui;

import com.sdsmdg.harjot.crollerTest.Croller;
import com.sdsmdg.harjot.crollerTest.OnCrollerChangeListener;

/**
 * Croller callback — adjusts darkBgImage alpha as croller slides.
 */
public class DarkTransparencyChangeListener implements OnCrollerChangeListener {
    public final ThemeFragment fragment;

    public DarkTransparencyChangeListener(ThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(Croller croller, int progress) {
        // Progress is divided by 100, so 0 is fully transparent and 100 opaque, and 40 gives alpha
        // 0.4.
        fragment.darkBgImage.setAlpha(progress / 100.0f);
        fragment.prefsEditor.putInt("dark_bg_transparancy2", progress);
        // Each change is committed as it arrives. The start and stop touch callbacks below do
        // nothing.
        fragment.prefsEditor.commit();
    }

    @Override
    public void onStartTrackingTouch(Croller croller) {
    }

    @Override
    public void onStopTrackingTouch(Croller croller) {
    }
}
