/*
 * Click handler that returns the keyboard to its plain key layout. It resets the digit-key icon,
 * clears the three shared mode flags, shows only the key panels and then reloads the keyboard.
 */
package app.emoji.ui;

import android.view.View;

import com.renlelix.iphone8.keyboard.emoji.R;
import com.renlelix.iphone8.keyboard.emoji.SimpleIME;

/**
 * Reset button — resets digit icon + input modes, reloads keyboard.
 */
public class ResetKeyboardClickListener implements View.OnClickListener {
    public final SimpleIME ime;

    public ResetKeyboardClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View v) {
        ime.ivKeyboardDigit.setImageResource(R.mipmap.iv_km_123);
        // With all three static flags cleared, the next tap on the category or symbol toggle takes
        // its opening branch.
        SimpleIME.isInputStarted = false;
        SimpleIME.isEmojiShown = false;
        SimpleIME.isSymbolShown = false;
        ime.llMoreSetting.setVisibility(View.GONE);
        ime.llSelectedLanguage.setVisibility(View.GONE);
        ime.llKeyboard.setVisibility(View.VISIBLE);
        ime.llCustomKbd.setVisibility(View.VISIBLE);
        ime.llDefaultMsg.setVisibility(View.GONE);
        ime.relEmoji.setVisibility(View.GONE);
        // The reload runs only after the visibility changes, once the key panels are visible
        // again.
        ime.reloadKeyboard();
    }
}
