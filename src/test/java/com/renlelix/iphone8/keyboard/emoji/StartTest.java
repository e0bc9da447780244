/*
 * Tests of start-up routing, run under Robolectric. SplashActivity and EnableActivity lead to
 * MainPage only when Settings.Secure lists this keyboard as enabled and also names it the default.
 * Otherwise the splash screen leads to EnableActivity. ime writes both settings and next reads the
 * next started screen. Picker replaces the input method manager's shadow and records picker calls
 * in a static flag, which a test must reset before it checks the flag. Further tests cover
 * MainPage's buttons and its rating flow.
 */
package com.renlelix.iphone8.keyboard.emoji;

import android.app.Activity;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Robolectric.setupActivity;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartTest.Picker.class)
public class StartTest {
    /**
     * The keyboard's id in component form, as these settings store it.
     */
    static final String IME = "com.renlelix.iphone8.keyboard.emoji/.SimpleIME";

    @Implements(InputMethodManager.class)
    public static class Picker extends ShadowInputMethodManager {
        static boolean shown;

        @Implementation
        protected void showInputMethodPicker() {
            shown = true;
        }
    }

    static void ime(String enabled, String def) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "enabled_input_methods", enabled);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "default_input_method", def);
    }

    static Class<?> next(Activity a) throws Exception {
        android.content.Intent i = shadowOf(a).getNextStartedActivity();
        // Gives null when nothing was started, which the routing tests use to assert that no
        // screen moved on.
        return i == null ? null : Class.forName(i.getComponent().getClassName());
    }

    static void splashGoesTo(Class<?> screen) throws Exception {
        SplashActivity s = setupActivity(SplashActivity.class);
        assertEquals(screen, next(s));
        assertTrue(s.isFinishing());
    }

    @Test
    public void splashRoutesByKeyboardState() throws Exception {
        // With nothing enabled, and then with another keyboard as the default, the splash screen
        // still sends the user to EnableActivity.
        splashGoesTo(EnableActivity.class);
        ime(IME, "com.other/.Ime");
        splashGoesTo(EnableActivity.class);
        ime(IME, IME);
        splashGoesTo(MainPage.class);
    }

    @Test
    public void enableButtonsOpenSettingsAndPicker() {
        EnableActivity a = setupActivity(EnableActivity.class);
        a.findViewById(R.id.btn_enable).performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        Picker.shown = false;
        a.findViewById(R.id.btn_choose).performClick();
        assertTrue(Picker.shown);
    }

    @Test
    public void enableMovesOnOnceBothHold() throws Exception {
        ime(IME, null);
        // Both screens open while the keyboard is enabled but not the default, so neither moves on
        // yet.
        ActivityController<EnableActivity> r = buildActivity(EnableActivity.class).setup(), f = buildActivity(EnableActivity.class).setup();
        assertNull(next(r.get()));
        ime(IME, IME);
        // Pause and resume make r check again. It starts MainPage once and nothing after that.
        r.pause().resume();
        assertEquals(MainPage.class, next(r.get()));
        assertNull(next(r.get()));
        // Gaining window focus makes f check again.
        f.windowFocusChanged(true);
        assertEquals(MainPage.class, next(f.get()));
        assertTrue(r.get().isFinishing() && f.get().isFinishing());
    }

    @Test
    public void mainPageButtonsStartTheirScreens() throws Exception {
        MainPage m = setupActivity(MainPage.class);
        // ids and screens are parallel arrays: button i must start screens[i].
        int[] ids = {R.id.btn_theme, R.id.btn_photo, R.id.btn_key_icon, R.id.btn_hot_keys, R.id.btn_languages, R.id.btn_setting, R.id.btn_add_status};
        Class<?>[] screens = {Theme.class, Photo.class, KeyIcon.class, HotKeys.class, Languages.class, KeyboardSetting.class, AddStatus.class};
        for (int i = 0; i < ids.length; i++) {
            m.findViewById(ids[i]).performClick();
            assertEquals(screens[i], next(m));
        }
    }

    @Test
    public void rateRunsReviewFlowToItsEnd() {
        MainPage m = setupActivity(MainPage.class);
        m.findViewById(R.id.btn_rate).performClick();
        // Idling runs the posted review callbacks. The test expects the failure toast.
        shadowOf(getMainLooper()).idle();
        assertEquals("Rating is not available now", ShadowToast.getTextOfLatestToast());
    }
}
