/*
 * Tests of SimpleIME, run under Robolectric with native graphics so real pixels can be read. They
 * drive the service through ImeHarness h: typing, shift and caps pages, delete and enter, the 5001
 * to 6044 layout keys, held-digit hot keys, toolbar buttons, orientation backgrounds, key drawing,
 * and sound, vibration and preview. Settings are committed through prefs before the action they
 * affect. shows tells which page is up by scanning the primary codes of the current keys.
 */
package com.renlelix.iphone8.keyboard.emoji;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.time.Duration;

import app.emoji.ui.config.SettingsHolder;

import static android.content.Context.INPUT_METHOD_SERVICE;
import static android.content.Context.VIBRATOR_SERVICE;
import static android.content.res.Configuration.ORIENTATION_LANDSCAPE;
import static android.content.res.Configuration.ORIENTATION_PORTRAIT;
import static android.os.Looper.getMainLooper;
import static android.view.View.GONE;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.UNSPECIFIED;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static android.view.View.VISIBLE;
import static android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.State.STARTED;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SimpleIMETest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own harness.
     */
    ImeHarness h = new ImeHarness();

    static SharedPreferences.Editor prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("photo_keyboard", 0).edit();
    }

    /**
     * True when any key on the current page has this primary code. The layout tests use it to
     * recognise a page by a key only that page has.
     */
    boolean shows(int code) {
        for (Keyboard.Key k : h.ime.keyboard.getKeys()) if (k.codes[0] == code) return true;
        return false;
    }

    void click(int id) {
        h.ime.inputView.findViewById(id).performClick();
    }

    @Test
    public void typesLettersCapitalsDigitsAndSymbols() {
        // -1 is shift: it capitalises b, and the second press leaves c lower case. 5001 leads to
        // the capital page, which carries key 5011.
        h.key('a', -1, 'b', -1, 'c', 5001);
        assertTrue(shows(5011));
        h.key('D');
        // Typing D on the capital page returns to a page with 5001, so that page capitalises one
        // letter only.
        assertTrue(shows(5001));
        // 5011 leads to the caps-lock page, where both F and G stay capital.
        h.key('e', 5001, 5011, 'F', 'G');
        assertTrue(shows(5002));
        h.key(5002, 'h');
        // A pressed digit is not typed until it is lifted, so the text still lacks "1" at this
        // point.
        h.press('1');
        assertEquals("aBcDeFGh", h.text());
        h.lift();
        // 5003 and 5005 lead to the two symbol pages, which carry @, the euro sign and ~.
        h.key(5003, '@', 5005, '\u20AC', '~');
        assertEquals("aBcDeFGh1@\u20AC~", h.text());
    }

    @Test
    public void deletesAndEnters() {
        // The emoji is one surrogate pair. A single delete (-5) removes both of its chars, which
        // leaves "ab".
        h.ime.getCurrentInputConnection().commitText("ab\uD83D\uDE00", 1);
        h.key(-5);
        assertEquals("ab", h.text());
        h.key(-5);
        assertEquals("a", h.text());
        // Puts the editor in a focused window before enter (-4). The newline arrives only after
        // the main looper idles.
        focus(h);
        h.key(-4);
        shadowOf(getMainLooper()).idle();
        assertEquals("a\n", h.text());
        // This harness's editor reports IME_ACTION_SEARCH. Restarting input after setSingleLine
        // lets the service see the new editor info, so enter runs the action instead of typing a
        // newline.
        ImeHarness s = new ImeHarness(IME_ACTION_SEARCH);
        s.editor.setSingleLine();
        ((InputMethodService.InputMethodImpl) s.ime.onCreateInputMethodInterface()).startInput(s.editor.onCreateInputConnection(s.info), s.info);
        int[] action = {0};
        // Records the action id. The listener returns true only for a positive id.
        s.editor.setOnEditorActionListener((v, id, e) -> (action[0] = id) > 0);
        s.key(-4);
        assertEquals(IME_ACTION_SEARCH, action[0]);
    }

    /**
     * Hosts the editor in an activity, requests focus and marks the window focused.
     */
    static void focus(ImeHarness x) {
        Activity a = Robolectric.setupActivity(Activity.class);
        a.setContentView(x.editor);
        x.editor.requestFocus();
        a.getWindow().getDecorView().getViewRootImpl().windowFocusChanged(true);
    }

    // The page each layout key leads to: 5001 to 5011, then 6011 to 6044 (each language's second
    // page, then its first). 5004 goes to the saved language, English when none is saved.
    static final int[] PAGES = {R.xml.eng_qwerty_captial, R.xml.qwerty, R.xml.sym_qwerty1, R.xml.qwerty, R.xml.sym_qwerty2,
            R.xml.sym_qwerty1, R.xml.hindi_qwerty1, R.xml.hindi_qwerty2, R.xml.guj_qwerty2, R.xml.guj_qwerty1, R.xml.eng_qwert_cap_lock,
            R.xml.hindi2, R.xml.hindi1, R.xml.gujarati2, R.xml.gujarati1, R.xml.urdu2, R.xml.urdu1, R.xml.bulgarian2, R.xml.bulgarian1,
            R.xml.georgian2, R.xml.georgian1, R.xml.greek2, R.xml.greek1, R.xml.japanese2, R.xml.japanese1, R.xml.korean2, R.xml.korean1,
            R.xml.norwegian2, R.xml.norwegian1, R.xml.russian2, R.xml.russian1, R.xml.serbian2, R.xml.serbian1, R.xml.swedish2,
            R.xml.swedish1, R.xml.thai2, R.xml.thai1, R.xml.turkish2, R.xml.turkish1, R.xml.ukrainian2, R.xml.ukrainian1,
            R.xml.azerty2, R.xml.azerty1, R.xml.qwertzy2, R.xml.qwertzy1};

    /**
     * Joins the primary codes in key order, so two keyboards compare equal when they come from the
     * same layout.
     */
    static String codes(Keyboard keyboard) {
        StringBuilder s = new StringBuilder();
        for (Keyboard.Key k : keyboard.getKeys()) s.append(k.codes[0]).append(' ');
        return s.toString();
    }

    @Test
    public void switchesLayouts() throws Exception {
        // Every layout key of every page in res/xml, touched on the view, shows its page.
        for (Field f : R.xml.class.getFields()) {
            // Each field of R.xml is a static int resource id, so it is read with a null target.
            int page = f.getInt(null);
            if (page == R.xml.method) continue;
            for (Keyboard.Key k : new Keyboard(h.app, page).getKeys()) {
                int c = k.codes[0];
                // Every layout key is pressed on every page except method. Each press starts from
                // that page.
                if (c >= 5001 && c <= 6044) {
                    h.ime.switchKeyboard(page);
                    h.key(c);
                    // 5001 to 5011 index PAGES by c - 5001. Codes from 6000 index it by c - 6000,
                    // so 6029 gives index 29, russian2. The message names the page and the code
                    // that failed.
                    assertEquals(f.getName() + " " + c, codes(new Keyboard(h.app, PAGES[c < 6000 ? c - 5001 : c - 6000])), codes(h.ime.keyboard));
                }
            }
        }
        // With russian1 saved, 5004 from the symbols page leads to russian1, which carries 6029.
        prefs().putInt("selected_lang_id", R.xml.russian1).commit();
        h.ime.switchKeyboard(R.xml.sym_qwerty1);
        h.key(5004);
        assertTrue(shows(6029));
        // iv_digit toggles between a page with '+' and the language page.
        click(R.id.iv_digit);
        assertTrue(shows('+'));
        click(R.id.iv_digit);
        assertTrue(shows(6029));
        // From the symbols page, iv_kbd returns to the saved language.
        h.key(5003);
        click(R.id.iv_kbd);
        assertTrue(shows(6029));
        // Layout keys and toolbar toggles type nothing.
        assertEquals("", h.text());
    }

    @Test
    public void heldDigitTypesItsHotKey() {
        // Stores "hello" as the hot key text for digit 3.
        prefs().putString("ed3", "hello").commit();
        h.press('3');
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A two-second hold counts as at most one digit press.
        assertTrue(h.ime.digitPressCount <= 1);
        h.lift();
        // The hold types only "hello". A later tap on 3 types the digit.
        h.key('3');
        assertEquals("hello3", h.text());
    }

    @Test
    public void toolBarAndMorePanelButtons() {
        // iv_more_setting swaps between the more panel and the keyboard. A second click swaps
        // back.
        click(R.id.iv_more_setting);
        assertEquals(VISIBLE, h.ime.llMoreSetting.getVisibility());
        assertEquals(GONE, h.ime.llCustomKbd.getVisibility());
        click(R.id.iv_more_setting);
        assertEquals(GONE, h.ime.llMoreSetting.getVisibility());
        assertEquals(VISIBLE, h.ime.llCustomKbd.getVisibility());
        // ids and screens are parallel arrays: button i must start screens[i].
        int[] ids = {R.id.ll_hot_keys, R.id.ll_themes, R.id.iv_theme, R.id.ll_set_image, R.id.ll_set_icon,
                R.id.iv_home_setting, R.id.iv_s_setting, R.id.iv_s_add_languages, R.id.iv_add_msg, R.id.iv_voice_search};
        Class<?>[] screens = {HotKeys.class, Theme.class, Theme.class, Photo.class, KeyIcon.class,
                MainPage.class, MainPage.class, Languages.class, AddStatus.class, VoiceSearch.class};
        for (int i = 0; i < ids.length; i++) {
            click(ids[i]);
            Intent started = h.nextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Each start carries FLAG_ACTIVITY_NEW_TASK because it comes from the service.
            assertNotEquals(0, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        click(R.id.iv_google_search);
        Intent web = h.nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // The search button opens the configured home URL as a VIEW intent.
        assertEquals(Uri.parse(SettingsHolder.settings.homeUrl), web.getData());
        InputMethodManager imm = (InputMethodManager) h.app.getSystemService(INPUT_METHOD_SERVICE);
        boolean shown = shadowOf(imm).isSoftInputVisible();
        click(R.id.iv_keyboard);
        // iv_keyboard flips the soft input visibility, whichever state it was in.
        assertNotEquals(shown, shadowOf(imm).isSoftInputVisible());
    }

    /**
     * Copies the current configuration, changes only the orientation and hands it to the service.
     */
    void rotate(int orientation) {
        Configuration c = new Configuration(h.ime.getResources().getConfiguration());
        c.orientation = orientation;
        h.ime.onConfigurationChanged(c);
    }

    @Test
    public void rotationAppliesThatOrientationsBackground() {
        // Portrait uses the unsuffixed keys and landscape the keys ending in 2. A stored 10 gives
        // alpha 0.1 and 40 gives 0.4.
        prefs().putInt("bg_color2", 0xFF112233).putInt("dark_bg_transparancy2", 40)
                .putInt("theme_bg", R.mipmap.bg3).putInt("dark_bg_transparancy", 10).commit();
        SharedPreferences p = h.app.getSharedPreferences("photo_keyboard", 0);
        rotate(ORIENTATION_PORTRAIT);
        // The service stores the orientation: 0 for portrait, 1 for landscape.
        assertEquals(0, p.getInt("orientation", 1));
        assertEquals(R.mipmap.bg3, shadowOf(h.ime.bgKenBurnsView.getDrawable()).getCreatedFromResId());
        assertEquals(0.1f, h.ime.ivDarkImage.getAlpha(), 1e-4);
        rotate(ORIENTATION_LANDSCAPE);
        // The landscape checks follow a fresh onStartInputView.
        h.ime.onStartInputView(h.info, false);
        assertEquals(1, p.getInt("orientation", 0));
        // The landscape background is the plain colour, with no image.
        assertNull(h.ime.bgKenBurnsView.getDrawable());
        assertEquals(0xFF112233, ((ColorDrawable) h.ime.bgKenBurnsView.getBackground()).getColor());
        assertEquals(0.4f, h.ime.ivDarkImage.getAlpha(), 1e-4);
    }

    /**
     * Lays the input view out 320 wide with free height and draws the keyboard into a bitmap. It
     * reads the pixel 5 px inside the first key's top-left corner, which falls on the key image.
     */
    int keyPixel() {
        View root = h.ime.inputView;
        root.measure(makeMeasureSpec(320, EXACTLY), makeMeasureSpec(0, UNSPECIFIED));
        root.layout(0, 0, 320, root.getMeasuredHeight());
        CustomKeyboardview v = SimpleIME.customKeyboardView;
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        Keyboard.Key k = v.getKeyboard().getKeys().get(0);
        return b.getPixel(k.x + 5, k.y + 5);
    }

    @Test
    public void drawsKeysWithTheSavedImageAndColour() {
        prefs().putInt("key_bg", R.mipmap.k5).putInt("text_color", 0xFF0000FF).putInt("key_bg2", R.mipmap.k6).commit();
        // The portrait key is drawn from k5, and the labels use the saved blue.
        assertEquals(0xFF667216, keyPixel());
        assertEquals(0xFF0000FF, SimpleIME.customKeyboardView.labelPaint.getColor());
        // With orientation 1 the key is drawn from key_bg2 (k6), and the labels fall back to
        // white.
        prefs().putInt("orientation", 1).commit();
        assertEquals(0xFF5E7216, keyPixel());
        assertEquals(0xFFFFFFFF, SimpleIME.customKeyboardView.labelPaint.getColor());
    }

    @Test
    public void honoursSoundVibrationAndPreviewSettings() {
        // "viberation" is the key name as the service reads it.
        prefs().putBoolean("sound", false).putBoolean("viberation", false).putBoolean("preview", false).commit();
        Vibrator vibrator = (Vibrator) h.app.getSystemService(VIBRATOR_SERVICE);
        h.key('a');
        assertNotEquals(STARTED, shadowOf(h.ime.keySoundPlayer).getState());
        assertFalse(shadowOf(vibrator).isVibrating());
        assertFalse(SimpleIME.customKeyboardView.isPreviewEnabled());
        // Clearing the preferences restores the defaults, which have all three on.
        prefs().clear().commit();
        h.key('b');
        assertEquals(STARTED, shadowOf(h.ime.keySoundPlayer).getState());
        assertTrue(shadowOf(vibrator).isVibrating());
        assertTrue(SimpleIME.customKeyboardView.isPreviewEnabled());
    }
}
