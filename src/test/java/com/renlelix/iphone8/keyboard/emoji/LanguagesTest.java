/*
 * Links the Languages screen to the keyboard's language panel and its key pages. toggle opens a
 * fresh Languages activity and clicks the named row, flipping that language's stored selection.
 * panel opens the keyboard's panel and returns the text of its rows, where a trailing ✓ marks the
 * active language. page presses a key the current page shows and expects a key from the page it
 * leads to. The Russian test goes from ticking a language through typing and back, and the Hindi
 * test stores selected_lang_id directly and walks that layout's pages both ways.
 */
package com.renlelix.iphone8.keyboard.emoji;

import android.inputmethodservice.Keyboard;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LanguagesTest {
    static void toggle(String name) {
        // A whole activity is built just to reach its list, and the click goes through its real
        // listener, so the selection is stored.
        ListView l = Robolectric.buildActivity(Languages.class).setup().get().languageList;
        for (int i = 0; i < l.getCount(); i++)
            if (l.getItemAtPosition(i).equals(name)) l.performItemClick(l.getAdapter().getView(i, null, l), i, i);
    }

    static List<Object> panel(ImeHarness h) {
        h.ime.ivSLanguage.performClick();
        return rows(h);
    }

    // Lets the input view's window lay out, then reads the language list's rows.
    static List<Object> rows(ImeHarness h) {
        shadowOf(getMainLooper()).idle();
        ListView lv = h.ime.lvSelectedLanguage;
        List<Object> names = new ArrayList<>();
        for (int i = 0; i < lv.getChildCount(); i++) names.add(((TextView) lv.getChildAt(i)).getText().toString());
        return names;
    }

    static boolean has(ImeHarness h, int code) {
        // Only codes[0], the key's primary code, is compared.
        for (Keyboard.Key k : h.ime.keyboard.getKeys()) if (k.codes[0] == code) return true;
        return false;
    }

    // Presses a key the current page shows, then expects a key of the page it leads to.
    static void page(ImeHarness h, int code, int expected) {
        assertTrue("key " + code, has(h, code));
        h.key(code);
        // Casting expected to char turns a code such as 'Й' back into the letter for the failure
        // message.
        assertTrue("then " + (char) expected, has(h, expected));
    }

    @Test
    public void russianFromLanguagesToKeyboardAndBack() {
        toggle("Russian");
        ImeHarness h = new ImeHarness();
        // At the start English is active and Russian is offered but not active.
        assertEquals(asList("English ✓", "Russian"), panel(h));
        // Choosing row 1 moves the tick to Russian, and reopening the panel keeps that choice.
        h.ime.lvSelectedLanguage.getChildAt(1).performClick();
        assertEquals(asList("English", "Russian ✓"), rows(h));
        assertEquals(asList("English", "Russian ✓"), panel(h));
        // The current page has no й, so the Russian letters are reached through the page-switch
        // keys below.
        assertFalse(has(h, 'й'));
        h.ime.ivShowMoreSetting.performClick();
        page(h, 6029, 'Й');
        page(h, 6030, 'й');
        page(h, 5003, '@');
        page(h, 5004, 'й');
        h.key('й');
        assertEquals("й", h.text());
        // Unticking Russian in Languages removes it from the panel, leaving English alone.
        toggle("Russian");
        assertEquals(asList("English"), panel(h));
    }

    @Test
    public void hindiPagesSwitchBothWays() {
        // The language id is stored before the harness starts, so the keyboard opens on the hindi1
        // layout.
        SimpleIMETest.prefs().putInt("selected_lang_id", R.xml.hindi1).commit();
        ImeHarness h = new ImeHarness();
        page(h, 6011, 'ढ');
        page(h, 6012, 'ब');
        page(h, 5007, '१');
        page(h, 5008, '{');
        page(h, 5007, '१');
    }
}
