package app.emoji.ui;

import com.sdsmdg.harjot.crollerTest.Croller;

/**
 * Croller callback — adjusts darkBgImage alpha as croller slides.
 */
public class DarkTransparencyChangeListener implements c.i.a.b.a_2 {
    public final ThemeFragment fragment;

    public DarkTransparencyChangeListener(ThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Croller croller, int i) {
        // The value is divided by 100, so 40 gives alpha 0.4.
        fragment.darkBgImage.setAlpha(i / 100.0f);
        fragment.prefsEditor.putInt("dark_bg_transparancy2", i);
        // Committed on every change, with the key spelled as stored.
        fragment.prefsEditor.commit();
    }

    @Override
    public void b(Croller croller) {
    }

    @Override
    public void c(Croller croller) {
    }
}
