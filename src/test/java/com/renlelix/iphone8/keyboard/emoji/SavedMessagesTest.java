/*
 * Tests of saved messages, run under Robolectric. A message saved on the AddStatus screen appears
 * first in the keyboard's message panel, and tapping it types it, while a blank message is
 * refused. save drives the AddStatus screen, panel toggles the message panel on the keyboard, and
 * vis reads a panel's visibility. Each test saves before it builds its ImeHarness, so the keyboard
 * is created after the store is written.
 */
package com.renlelix.iphone8.keyboard.emoji;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.emoji.ui.data.DataHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SavedMessagesTest {
    /**
     * Returns the activity so the caller can check isFinishing: the screen finishes when the
     * message is accepted and stays open when it is refused.
     */
    AddStatus save(String message) {
        AddStatus a = Robolectric.buildActivity(AddStatus.class).setup().get();
        ((EditText) a.findViewById(R.id.et_status)).setText(message);
        a.findViewById(R.id.btn_save_status).performClick();
        return a;
    }

    /**
     * Clicking iv_status toggles the message panel. The first call shows it and a second call
     * hides it again, as the last test steps show.
     */
    ListView panel(ImeHarness h) {
        h.ime.inputView.findViewById(R.id.iv_status).performClick();
        return h.ime.inputView.findViewById(R.id.lv_default_msg);
    }

    int vis(ImeHarness h, int id) {
        return h.ime.inputView.findViewById(id).getVisibility();
    }

    @Test
    public void savedMessageListedFirstAndTyped() {
        assertTrue(save("See you soon").isFinishing());
        ImeHarness h = new ImeHarness();
        // Opening more settings and then the language list first lets the checks below show that
        // the message panel hides the language list.
        h.ime.inputView.findViewById(R.id.iv_more_setting).performClick();
        h.ime.inputView.findViewById(R.id.iv_s_language).performClick();
        ListView lv = panel(h);
        assertEquals(View.GONE, vis(h, R.id.ll_selected_language));
        assertEquals(View.VISIBLE, vis(h, R.id.ll_default_msg));
        assertEquals(View.GONE, vis(h, R.id.ll_custom_kbd));
        // The saved message comes at index 0, ahead of the built-in messages.
        assertEquals("See you soon", lv.getAdapter().getItem(0));
        lv.getAdapter().getView(0, null, lv).performClick();
        assertEquals("See you soon", h.text());
        panel(h);
        assertEquals(View.GONE, vis(h, R.id.ll_default_msg));
        assertEquals(View.VISIBLE, vis(h, R.id.ll_custom_kbd));
    }

    @Test
    public void emptySaveAddsNothingAndPlusOpensAddStatus() {
        // A single space counts as empty, so the screen stays open and shows a toast.
        assertFalse(save(" ").isFinishing());
        assertEquals("Please write a message first", ShadowToast.getTextOfLatestToast());
        ImeHarness h = new ImeHarness();
        // The count equals the built-in list alone, so nothing was added.
        assertEquals(DataHelper.MESSAGES.length, panel(h).getAdapter().getCount());
        h.ime.inputView.findViewById(R.id.iv_add_msg).performClick();
        assertEquals(AddStatus.class.getName(), h.nextStartedActivity().getComponent().getClassName());
    }
}
