/*
 * Checks the two-page keyboard designer hosted by Photo, following each choice to the
 * photo_keyboard preferences, the page's preview and, in several tests, a running SimpleIME. Page
 * 0 writes keys such as bg_color and page 1 the same keys with a "2" suffix, as S holds; the
 * keyboard reads the suffixed set once orientation is 1. setUp builds a fresh Photo and idles so
 * both fragments have views. The helpers find a page by fragment type, tap at fractions of a
 * view's size, drive the colour-picker dialog, and read a view's colour or source resource.
 */
package com.renlelix.iphone8.keyboard.emoji;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.emoji.ui.KeyboardThemeFragment;

import com.flask.colorpicker.ColorPickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static android.view.View.MeasureSpec.AT_MOST;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoTest {
    /**
     * Index p gives page p's preference-key suffix: none for page 0 and "2" for page 1.
     */
    static final String[] S = {"", "2"};
    Photo photo;
    SharedPreferences prefs;

    @Before
    public void setUp() {
        photo = Robolectric.buildActivity(Photo.class).setup().get();
        idle();
        prefs = photo.getSharedPreferences("photo_keyboard", 0);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    View page(int p) {
        for (Fragment f : photo.getSupportFragmentManager().getFragments())
            if (p == 0 == f instanceof KeyboardThemeFragment) return f.getView();
        throw new AssertionError("no page " + p);
    }

    static void tap(View v, float fx, float fy) {
        // fx and fy are fractions of the view's size; on a 200x100 view, fx .5 and fy 1 tap at
        // (100, 100).
        float x = v.getWidth() * fx, y = v.getHeight() * fy;
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    static int pick(View page, int button, float fx, float fy) {
        page.findViewById(button).performClick();
        idle();
        Dialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The picker is taken as the first child of the latest AlertDialog's custom container.
        ColorPickerView c = (ColorPickerView) ((ViewGroup) d.findViewById(android.R.id.custom)).getChildAt(0);
        tap(c, fx, fy);
        idle();
        // Returns whatever colour the picker reports after the tap, so tests compare against the
        // colour actually picked rather than a fixed value.
        return c.getSelectedColor();
    }

    static int color(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    static int res(View v) {
        // The resource id the ImageView's drawable was created from, as Robolectric records it.
        return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
    }

    static View cell(View page) {
        return ((GridView) page.findViewById(R.id.grid_qwer)).getChildAt(0);
    }

    @Test
    public void thumbnailSetsThemeBackground() {
        for (int p = 0; p < 2; p++) {
            String s = S[p];
            // A photo uri and a colour are seeded so the test can show that choosing a thumbnail
            // clears them to "" and 0.
            prefs.edit().putString("bg_uri" + s, "file:///x.jpg").putInt("bg_color" + s, 5).commit();
            View v = page(p);
            GridView row = v.findViewById(R.id.grid_asdf);
            assertEquals("a", row.getAdapter().getItem(0));
            // Cells 0 and 8 share a top, so the asdf row lays at least nine keys on one line.
            assertEquals(row.getChildAt(0).getTop(), row.getChildAt(8).getTop());
            // The views with ids 3 and 4 are clicked on pages 0 and 1, and the results expected
            // are bg4 and bg5.
            v.findViewById(3 + p).performClick();
            idle();
            int bg = p == 0 ? R.mipmap.bg4 : R.mipmap.bg5;
            assertEquals(bg, prefs.getInt("theme_bg" + s, 0));
            assertEquals("", prefs.getString("bg_uri" + s, null));
            assertEquals(0, prefs.getInt("bg_color" + s, -1));
            assertEquals(bg, res(v.findViewById(R.id.iv_kbd_bg)));
        }
        // After both pages theme_bg still holds page 0's bg4, which shows that page 1 wrote only
        // theme_bg2.
        assertEquals(R.mipmap.bg4, prefs.getInt("theme_bg", 0));
    }

    @Test
    public void coloursThroughPickerReachPreviewAndKeyboard() {
        int[] bg = new int[2];
        for (int p = 0; p < 2; p++) {
            String s = S[p];
            View v = page(p);
            // theme_bg is seeded so the test can show that picking a colour resets it to 0.
            prefs.edit().putInt("theme_bg" + s, R.mipmap.bg3).commit();
            // Page 0 taps the picker at (0.9, 0.5) and page 1 at (0.5, 0.1), so the two background
            // colours differ, as checked after the loop.
            int c = bg[p] = pick(v, R.id.iv_bg_color, .9f - .4f * p, .5f - .4f * p);
            assertNotEquals(-1, c);
            assertEquals(c, prefs.getInt("bg_color" + s, 0));
            assertEquals(0, prefs.getInt("theme_bg" + s, -1));
            assertEquals(c, color(v.findViewById(R.id.keycolorshown)));
            assertEquals(c, color(v.findViewById(R.id.iv_kbd_bg)));
            // Text colours are tapped at (0.1, 0.5) and then (0.5, 0.9), away from the background
            // taps, so the text and background colours differ.
            int t = pick(v, R.id.iv_key_color, .1f + .4f * p, .5f + .4f * p);
            assertNotEquals(c, t);
            assertEquals(t, prefs.getInt("text_color" + s, 0));
            assertEquals(t, color(v.findViewById(R.id.fntcolor)));
            assertEquals(t, ((TextView) v.findViewById(R.id.tv_k1)).getCurrentTextColor());
            assertEquals(t, ((TextView) cell(v).findViewById(R.id.tv_key)).getCurrentTextColor());
        }
        assertNotEquals(bg[0], bg[1]);
        // A harness started afterwards shows page 0's background, and shows page 1's once
        // orientation is 1 and input restarts.
        ImeHarness h = new ImeHarness();
        assertEquals(bg[0], color(h.ime.bgKenBurnsView));
        prefs.edit().putInt("orientation", 1).commit();
        h.ime.onStartInputView(h.info, false);
        assertEquals(bg[1], color(h.ime.bgKenBurnsView));
    }

    @Test
    public void keyIconDialogSetsKeys() {
        for (int p = 0; p < 2; p++) {
            View v = page(p);
            v.findViewById(R.id.iv_key_icon).performClick();
            idle();
            Dialog d = ShadowDialog.getLatestDialog();
            GridView g = d.findViewById(R.id.grid_key_bg);
            // Positions 5 and 6 are chosen on pages 0 and 1, with k06 and k07 expected; no child
            // view is passed, only the position.
            g.performItemClick(null, 5 + p, 0);
            idle();
            int k = p == 0 ? R.mipmap.k06 : R.mipmap.k07;
            assertFalse(d.isShowing());
            assertEquals(k, prefs.getInt("key_bg" + S[p], 0));
            assertEquals(k, res(v.findViewById(R.id.iv_k1)));
            assertEquals(k, res(cell(v).findViewById(R.id.iv_key)));
        }
    }

    @Test
    public void dialSetsDarkOverlay() {
        for (int p = 0; p < 2; p++) {
            View v = page(p);
            // Page 0 taps the dial's right edge at mid height and page 1 its bottom at mid width,
            // expecting 25 and 50, with overlay alphas of that value over 100: .25 and .5.
            tap(v.findViewById(R.id.sb_dark_bg), p == 0 ? 1 : .5f, p == 0 ? .5f : 1);
            assertEquals(25 * (p + 1), prefs.getInt("dark_bg_transparancy" + S[p], -1));
            assertEquals(.25f * (p + 1), v.findViewById(R.id.iv_kbd_dark_bg).getAlpha(), 1e-4);
        }
        ImeHarness h = new ImeHarness();
        // The keyboard uses page 0's .25 until orientation is 1 and input restarts, and then uses
        // page 1's .5.
        assertEquals(.25f, h.ime.ivDarkImage.getAlpha(), 1e-4);
        prefs.edit().putInt("orientation", 1).commit();
        h.ime.onStartInputView(h.info, false);
        assertEquals(.5f, h.ime.ivDarkImage.getAlpha(), 1e-4);
    }

    @Test
    public void ownPhotoIsPickedCroppedAndSaved() throws Exception {
        File f = new File(photo.getCacheDir(), "in.png");
        try (FileOutputStream o = new FileOutputStream(f)) {
            // A 1400x1000 source image; the crop below must come out 1400x700, a 2:1 shape.
            Bitmap.createBitmap(1400, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        Uri in = Uri.fromFile(f);
        ShadowActivity sa = shadowOf(photo);
        String perm = Photo.imagePermission();
        for (int p = 0; p < 2; p++) {
            String s = S[p];
            View card = page(p).findViewById(R.id.iv_change_image);
            // Page 0 starts without the permission: the click asks for it, leaves the flag unset
            // and opens no gallery, and granting the permission and replaying the result then sets
            // the flag.
            if (p == 0) {
                card.performClick();
                assertEquals(perm, sa.getLastRequestedPermission().requestedPermissions[0]);
                assertFalse(prefs.getBoolean("first_time_permission", false));
                assertNotEquals(Intent.ACTION_GET_CONTENT, sa.getNextStartedActivityForResult().intent.getAction());
                shadowOf(photo.getApplication()).grantPermissions(perm);
                photo.onRequestPermissionsResult(1, new String[]{perm}, new int[]{0});
            } else {
                // Page 1 already holds the permission granted on page 0, so clearing the flag and
                // clicking saves it again without a request.
                prefs.edit().putBoolean("first_time_permission", false).commit();
                card.performClick();
            }
            assertTrue(prefs.getBoolean("first_time_permission", false));
            // With the flag set, the next click opens the gallery with ACTION_GET_CONTENT.
            card.performClick();
            Intent pick = sa.getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            // Returning the file uri as the pick result makes the page start Crop, and that intent
            // is then replayed twice.
            sa.receiveResult(pick, RESULT_OK, new Intent().setData(in));
            Intent crop = sa.getNextStartedActivityForResult().intent;
            assertEquals(Crop.class.getName(), crop.getComponent().getClassName());
            Crop back = Robolectric.buildActivity(Crop.class, crop).setup().get();
            // The first Crop is backed out of and must give RESULT_CANCELED.
            back.onBackPressed();
            assertEquals(RESULT_CANCELED, shadowOf(back).getResultCode());
            assertNull(Photo.croppedUri);
            Crop c = Robolectric.buildActivity(Crop.class, crop).setup().get();
            // In the second Crop, pressing the crop button must set RESULT_OK, finish it and store
            // a file uri in Photo.croppedUri.
            c.findViewById(R.id.btn_crop).performClick();
            assertEquals(RESULT_OK, shadowOf(c).getResultCode());
            assertTrue(c.isFinishing());
            Uri out = Photo.croppedUri;
            assertEquals("file", out.getScheme());
            Bitmap b = BitmapFactory.decodeFile(out.getPath());
            assertEquals(1400, b.getWidth());
            assertEquals(700, b.getHeight());
            // Feeding the crop result back makes the page store that uri under bg_uri plus the
            // suffix.
            sa.receiveResult(crop, RESULT_OK, null);
            assertEquals(out.toString(), prefs.getString("bg_uri" + s, ""));
            ImageView iv = page(p).findViewById(R.id.iv_kbd_bg);
            // Glide loads the saved crop in place of the bg1 placeholder.
            for (int i = 0; i < 300 && res(iv) == R.mipmap.bg1; i++) {
                // The loop polls up to 300 times at 10 ms, about three seconds, idling each time
                // so the image load can be delivered on the main looper.
                Thread.sleep(10);
                idle();
            }
            assertNotEquals(R.mipmap.bg1, res(iv));
        }
        // The landscape keyboard on a 1280x720 screen keeps its keys' height under the wide photo.
        ImeHarness h = new ImeHarness();
        ViewGroup root = (ViewGroup) h.ime.inputView;
        // The input view is measured at exactly 1280 wide and at most 720 high, then laid out
        // before the orientation changes.
        root.measure(makeMeasureSpec(1280, EXACTLY), makeMeasureSpec(720, AT_MOST));
        root.layout(0, 0, 1280, root.getMeasuredHeight());
        prefs.edit().putInt("orientation", 1).commit();
        h.ime.onStartInputView(h.info, false);
        // The loop waits up to 1000 times 10 ms for the background drawable to be at least 100 px
        // high, which is taken to mean the loaded photo.
        for (int i = 0; i < 1000 && h.ime.bgKenBurnsView.getDrawable().getIntrinsicHeight() < 100; i++) {
            Thread.sleep(10);
            idle();
        }
        root.measure(makeMeasureSpec(1280, EXACTLY), makeMeasureSpec(720, AT_MOST));
        // Child 2 of root is taken as the keys, and both root and the background view must measure
        // exactly its height.
        int keys = root.getChildAt(2).getMeasuredHeight();
        assertEquals(keys, root.getMeasuredHeight());
        assertEquals(keys, h.ime.bgKenBurnsView.getMeasuredHeight());
    }

    @Test
    public void tabTwoShowsLandscapePageSelected() {
        photo.findViewById(R.id.ll_tab_two).performClick();
        idle();
        // Nothing draws here: run the smooth scroll's last frame as a draw pass would.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        photo.viewPager.computeScroll();
        assertEquals(1, photo.viewPager.getCurrentItem());
        // 0xFF000000 is opaque black and -1 is opaque white: the unchosen tab's text is black and
        // the chosen tab's text is white.
        assertEquals(0xFF000000, photo.firstTabText.getCurrentTextColor());
        assertEquals(-1, photo.secondTabText.getCurrentTextColor());
        assertEquals(View.GONE, photo.firstTabView.getVisibility());
        assertEquals(View.VISIBLE, photo.secondTabView.getVisibility());
        assertEquals(R.drawable.tab_bginner, shadowOf(photo.secondTabLayout.getBackground()).getCreatedFromResId());
    }
}
