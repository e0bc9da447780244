/*
 * Toggles between the emoji panel and the letter keys, with SimpleIME's static isEmojiShown flag
 * recording which one is up. Each tap first resets the digit button image and clears the
 * input-started and symbol flags. Opening hides only the key area. Closing also hides the message,
 * settings and language panels and shows the custom keyboard container.
 */
package app.emoji.ui;

import android.view.View;

import com.renlelix.iphone8.keyboard.emoji.R;
import com.renlelix.iphone8.keyboard.emoji.SimpleIME;

/** Emoji button: opens the emoji panel over the keys, and the next tap goes back to the keys. */
public class EmojiButtonClickListener implements View.OnClickListener {
    public final SimpleIME ime;

    public EmojiButtonClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View v) {
        ime.ivKeyboardDigit.setImageResource(R.mipmap.iv_km_123);
        SimpleIME.isInputStarted = false;
        SimpleIME.isSymbolShown = false;
        if (!SimpleIME.isEmojiShown) {
            SimpleIME.isEmojiShown = true;
            ime.relEmoji.setVisibility(View.VISIBLE);
            ime.llKeyboard.setVisibility(View.GONE);
            return;
        }
        SimpleIME.isEmojiShown = false;
        ime.relEmoji.setVisibility(View.GONE);
        ime.llDefaultMsg.setVisibility(View.GONE);
        ime.llMoreSetting.setVisibility(View.GONE);
        ime.llSelectedLanguage.setVisibility(View.GONE);
        ime.llCustomKbd.setVisibility(View.VISIBLE);
        ime.llKeyboard.setVisibility(View.VISIBLE);
    }
}
