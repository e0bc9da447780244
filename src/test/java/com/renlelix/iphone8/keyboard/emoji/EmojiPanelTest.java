/*
 * Drives the keyboard's emoji panel through an ImeHarness, finding views in its input view by id.
 * Field initializers and the instance block run in textual order, so the editor is focused and the
 * looper drained before pager is looked up. Small helpers click with a looper drain, send raw
 * touch actions, or read visibility. page(i) checks that the pager is on page i, that tab i alone
 * carries the selected colour, and returns that page's grid. The tests cover typing from the
 * panel, the repeating space, enter and delete keys, styled text before the cursor, and keeping
 * tabs in step with swipes.
 */
package com.renlelix.iphone8.keyboard.emoji;

import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.InputMethodService;
import android.text.SpannableString;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EmojiPanelTest {
    /**
     * JUnit creates a new instance for each test method, so every test gets a fresh keyboard.
     */
    ImeHarness h = new ImeHarness();
    View in = h.ime.inputView;
    {
        SimpleIMETest.focus(h);
        shadowOf(getMainLooper()).idle();
    }
    ViewPager pager = in.findViewById(R.id.pager);
    /**
     * The nine tab ids in page order, so index i is pager page i; page() depends on this order.
     */
    int[] tabs = {R.id.ll_e1, R.id.ll_e2, R.id.ll_e3, R.id.ll_e4, R.id.ll_e5, R.id.ll_e6, R.id.ll_e7, R.id.ll_e8, R.id.ll_e9};

    void click(int id) {
        in.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    void touch(int id, int action) {
        // Times and coordinates are all 0, so only the action differs between calls.
        in.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    void tap(int id) {
        touch(id, MotionEvent.ACTION_DOWN);
        touch(id, MotionEvent.ACTION_UP);
    }

    int vis(int id) {
        return in.findViewById(id).getVisibility();
    }

    // The tab of the current page alone is highlighted, and the page's grid starts with the tab's emoji.
    GridView page(int i) {
        assertEquals(i, pager.getCurrentItem());
        // The 9 here must equal tabs.length.
        for (int t = 0; t < 9; t++) {
            int c = h.ime.getResources().getColor(t == i ? R.color.emoji_selected : R.color.emoji_unselected);
            assertEquals(c, ((ColorDrawable) in.findViewById(tabs[t]).getBackground()).getColor());
        }
        String label = ((TextView) ((ViewGroup) in.findViewById(tabs[i])).getChildAt(0)).getText().toString();
        // The grid is searched for instead of indexed by i, because the pager holds only some
        // pages as children; the grid whose first item equals the tab's label is taken as tab i's
        // page.
        for (int c = 0; c < pager.getChildCount(); c++) {
            GridView g = (GridView) pager.getChildAt(c);
            if (g.getAdapter().getItem(0).equals(label)) return g;
        }
        throw new AssertionError("no page for tab " + i);
    }

    @Test
    public void panelTypesEmojiSpaceDeleteEnter() {
        // The language panel is opened first so that the end of the test also shows that leaving
        // the emoji panel hides it.
        click(R.id.iv_more_setting);
        click(R.id.iv_s_language);
        click(R.id.iv_emoji);
        assertEquals(View.VISIBLE, vis(R.id.rel_emoji));
        assertEquals(View.GONE, vis(R.id.ll_keyboard));
        click(R.id.ll_e5);
        GridView g = page(4);
        TextView cell = (TextView) g.getChildAt(1);
        assertEquals(8, g.getNumColumns());
        // The cell's width minus its padding must be at least the text size, so an emoji fits in
        // one of the 8 columns.
        assertTrue(cell.getWidth() - cell.getTotalPaddingLeft() - cell.getTotalPaddingRight() >= cell.getTextSize());
        h.key('a', 'b');
        g.performItemClick(g.getChildAt(1), 1, 1);
        assertEquals("ab" + g.getAdapter().getItem(1), h.text());
        // A press alone deletes once before any release, and removes the whole emoji even when it
        // is more than one UTF-16 char, which brings the text back to "ab".
        touch(R.id.iv_delete, MotionEvent.ACTION_DOWN);
        assertEquals("ab", h.text());
        touch(R.id.iv_delete, MotionEvent.ACTION_UP);
        // After release a second passes; had the repeat kept going, more than one character would
        // be gone by the final check.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(R.id.iv_delete);
        tap(R.id.iv_space);
        tap(R.id.iv_enter);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Trace: "ab" loses one char to "a", then space and enter give "a \n".
        assertEquals("a \n", h.text());
        click(R.id.iv_emoji);
        assertEquals(View.GONE, vis(R.id.rel_emoji));
        assertEquals(View.VISIBLE, vis(R.id.ll_keyboard));
        assertEquals(View.VISIBLE, vis(R.id.ll_custom_kbd));
        assertEquals(View.GONE, vis(R.id.ll_selected_language));
    }

    // A cancelled touch stops the repeat, and so does a second press before the first is let go.
    @Test
    public void repeatsStopOnCancelAndOnASecondPress() {
        h.key('a', 'b', 'c');
        click(R.id.iv_emoji);
        for (int id : new int[]{R.id.iv_space, R.id.iv_enter, R.id.iv_delete}) {
            // Each key is pressed and then cancelled instead of lifted.
            touch(id, MotionEvent.ACTION_DOWN);
            touch(id, MotionEvent.ACTION_CANCEL);
            shadowOf(getMainLooper()).idle();
        }
        touch(R.id.iv_delete, MotionEvent.ACTION_DOWN);
        touch(R.id.iv_delete, MotionEvent.ACTION_DOWN);
        touch(R.id.iv_delete, MotionEvent.ACTION_UP);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Starting from "abc", the expected "ab" means that the whole sequence, cancels and
        // doubled press included, removes one character in net and leaves nothing repeating after
        // a second of idle.
        assertEquals("ab", h.text());
    }

    // An editor may hand back styled text before the cursor; both delete keys still delete.
    @Test
    public void deletesStyledText() {
        ((InputMethodService.InputMethodImpl) h.ime.onCreateInputMethodInterface()).restartInput(
                new InputConnectionWrapper(h.editor.onCreateInputConnection(h.info), false) {
                    @Override
                    public CharSequence getTextBeforeCursor(int n, int flags) {
                        // Whatever the editor returns is wrapped in a SpannableString, so the
                        // keyboard sees a Spanned value rather than a plain String.
                        return new SpannableString(super.getTextBeforeCursor(n, flags));
                    }
                }, h.info);
        // restartInput swaps in the wrapped connection, and onStartInputView with restarting set
        // to true shows the keyboard for it.
        h.ime.onStartInputView(h.info, true);
        // -5 is Keyboard.KEYCODE_DELETE, so "ab" loses its last char and becomes "a".
        h.key('a', 'b', -5);
        assertEquals("a", h.text());
        click(R.id.iv_emoji);
        tap(R.id.iv_delete);
        assertEquals("", h.text());
    }

    @Test
    public void everyTabReachesItsPageAndSwipesHighlight() {
        click(R.id.iv_emoji);
        // Each tab is clicked from the last to the first, and page(i) checks that both the pager
        // and the highlight moved to i.
        for (int i = 8; i >= 0; i--) {
            click(tabs[i]);
            page(i);
        }
        // The page is changed on the pager itself, not through a tab, and the click helper drains
        // the looper before page(7) checks that the highlight followed.
        pager.setCurrentItem(7);
        click(R.id.rel_emoji);
        page(7);
    }
}
