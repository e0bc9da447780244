/*
 * Click handler in the keyboard service that toggles between the qwerty_123 layout and the normal
 * keyboard, using the static SimpleIME.isEmojiShown flag as the switch. Both paths reset the
 * symbol and input-started flags and the shift state, and swap the digit-key icon. Both then show
 * the keyboard containers and hide the default-message, settings, language and emoji panels.
 */
package app.emoji.ui;

import android.inputmethodservice.Keyboard;
import android.view.View;

import com.renlelix.iphone8.keyboard.emoji.R;
import com.renlelix.iphone8.keyboard.emoji.SimpleIME;

/** Switches between normal qwerty keyboard and numeric/symbol layout. */
public class KeyboardModeToggleListener implements View.OnClickListener {
    public final SimpleIME ime;

    public KeyboardModeToggleListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View v) {
        // Resetting these first means the new layout never starts shifted or in symbol mode.
        SimpleIME.isSymbolShown = false;
        SimpleIME.isInputStarted = false;
        ime.shiftState = 0;
        // Here a false flag loads qwerty_123 and sets it true; a true flag returns to the normal
        // keyboard through reloadKeyboard.
        if (!SimpleIME.isEmojiShown) {
            SimpleIME.isEmojiShown = true;
            ime.ivKeyboardDigit.setImageResource(R.mipmap.iv_km_123_2);
            ime.keyboard = new Keyboard(ime.getApplicationContext(), R.xml.qwerty_123);
            SimpleIME.customKeyboardView.setKeyboard(ime.keyboard);
            // invalidate makes the view redraw with the new key set.
            SimpleIME.customKeyboardView.invalidate();
        } else {
            ime.ivKeyboardDigit.setImageResource(R.mipmap.iv_km_123);
            SimpleIME.isEmojiShown = false;
            SimpleIME.isInputStarted = false;
            SimpleIME.isSymbolShown = false;
            ime.reloadKeyboard();
        }
        // These visibility changes run after either branch, so both layouts end with the same
        // panels shown.
        ime.llDefaultMsg.setVisibility(View.GONE);
        ime.llMoreSetting.setVisibility(View.GONE);
        ime.llSelectedLanguage.setVisibility(View.GONE);
        ime.llCustomKbd.setVisibility(View.VISIBLE);
        ime.llKeyboard.setVisibility(View.VISIBLE);
        ime.relEmoji.setVisibility(View.GONE);
    }
}
