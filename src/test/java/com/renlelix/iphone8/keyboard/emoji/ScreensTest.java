/*
 * Tests of the settings screens, run under Robolectric. Each test opens a screen through open,
 * which builds the activity, runs setup and returns it, and then acts on the screen's views. It
 * checks what the screen wrote to the "photo_keyboard" preferences, and often that an ImeHarness
 * built afterwards applies those values. Since the harness is created after the settings are
 * written, each test changes settings first and builds the keyboard second.
 */
package com.renlelix.iphone8.keyboard.emoji;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.speech.RecognizerIntent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.flask.colorpicker.ColorPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
    }

    static <T extends Activity> T open(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    @Test
    public void themeRowBecomesKeyboardBackground() {
        // Seeds a custom image and colours so the test can show that choosing a theme row clears
        // them.
        prefs().edit().putString("bg_uri", "content://x").putInt("bg_color", 5).putInt("bg_color2", 5).commit();
        Theme t = open(Theme.class);
        ListView l = t.themeList;
        // Row 2 is the third theme, whose image is bg3. The same id is expected for both
        // orientations.
        l.getAdapter().getView(2, null, l).performClick();
        SharedPreferences p = prefs();
        assertEquals(R.mipmap.bg3, p.getInt("theme_bg", 0));
        assertEquals(R.mipmap.bg3, p.getInt("theme_bg2", 0));
        assertEquals("", p.getString("bg_uri", null));
        // Each default is 1, so a removed key would not give 0. The expected sum of 0 means both
        // colours are stored as 0.
        assertEquals(0, p.getInt("bg_color", 1) + p.getInt("bg_color2", 1));
        ImeHarness h = new ImeHarness();
        assertEquals(R.mipmap.bg3, shadowOf(h.ime.bgKenBurnsView.getDrawable()).getCreatedFromResId());
        t.findViewById(R.id.iv_back).performClick();
        assertTrue(t.isFinishing());
        // Leaving through the back button also clears the static instance and adapter.
        assertNull(Theme.instance);
        assertNull(Theme.adapter);
    }

    @Test
    public void keyIconSavedForBothOrientations() {
        KeyIcon k = open(KeyIcon.class);
        // The grid is taken as the first child of the content frame.
        GridView g = (GridView) ((ViewGroup) k.findViewById(android.R.id.content)).getChildAt(0);
        // Position 5 is the sixth icon, k06.
        g.performItemClick(null, 5, 5);
        assertEquals(R.mipmap.k06, prefs().getInt("key_bg", 0));
        assertEquals(R.mipmap.k06, prefs().getInt("key_bg2", 0));
    }

    @Test
    public void heldDigitTypesItsHotKey() {
        HotKeys k = open(HotKeys.class);
        k.fields[7].setText("on my way");
        ((ViewGroup) k.fields[7].getParent()).getChildAt(10).performClick();
        // key('7') types the digit once. Holding 7 for 2000 ms then adds only the hot key text,
        // which gives "7on my way".
        ImeHarness h = new ImeHarness().key('7');
        h.press('7');
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        h.lift();
        assertEquals("7on my way", h.text());
    }

    @Test
    public void soundVibrationPreviewOff() {
        KeyboardSetting s = open(KeyboardSetting.class);
        // One click on each switch must turn it off, so all three start on.
        for (int id : new int[]{R.id.sw_sound, R.id.sw_vibration, R.id.sw_preview}) s.findViewById(id).performClick();
        ImeHarness h = new ImeHarness().key('a');
        assertFalse(h.ime.keySoundPlayer.isPlaying());
        assertFalse(shadowOf((Vibrator) h.app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        h.press('b');
        assertFalse(SimpleIME.customKeyboardView.isPreviewEnabled());
    }

    @Test
    public void textColourFromPicker() {
        KeyboardSetting s = open(KeyboardSetting.class);
        s.findViewById(R.id.ll_text_color).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ColorPickerView v = (ColorPickerView) ((ViewGroup) d.findViewById(android.R.id.custom)).getChildAt(0);
        // Laying the picker out at 300 by 300 gives it a size, so the touch at (290, 150), near
        // the right edge at mid-height, lands away from the centre.
        v.layout(0, 0, 300, 300);
        // DOWN only selects a colour. UP is the event that reports it to the picker's listeners.
        for (int a : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), a, 290, 150, 0));
        int c = v.getSelectedColor();
        // The colour must differ from white, so the checks below cannot pass on an untouched
        // default.
        assertNotEquals(0xFFFFFFFF, c);
        assertEquals(c, prefs().getInt("text_color", 0));
        assertEquals(c, ((ColorDrawable) s.textColorView.getBackground()).getColor());
        new ImeHarness();
        // labelPaint is read after onDraw, so the saved text colour has to be applied while
        // drawing.
        SimpleIME.customKeyboardView.onDraw(new Canvas());
        assertEquals(c, SimpleIME.customKeyboardView.labelPaint.getColor());
    }

    @Test
    public void voiceResultTypedCancelTypesNothing() {
        ImeHarness h = new ImeHarness();
        // Both results go to fresh VoiceSearch screens against one harness. After CANCELED the
        // text is still "hello world", which shows that cancelling types nothing.
        for (int code : new int[]{Activity.RESULT_OK, Activity.RESULT_CANCELED}) {
            VoiceSearch v = open(VoiceSearch.class);
            Intent asked = shadowOf(v).getNextStartedActivityForResult().intent;
            assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
            Intent data = code == Activity.RESULT_OK ? new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                    new ArrayList<>(Arrays.asList("hello world"))) : null;
            shadowOf(v).receiveResult(asked, code, data);
            assertEquals("hello world", h.text());
            assertTrue(v.isFinishing());
        }
        // With activity checking on, the speech intent finds no handler. VoiceSearch is then
        // expected to finish at once.
        shadowOf(h.app).checkActivities(true);
        assertTrue(open(VoiceSearch.class).isFinishing());
    }
}
