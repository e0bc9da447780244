/*
 * Toggles the symbol panel on the keyboard, with the static SimpleIME.isSymbolShown flag choosing
 * the branch. Opening shows the "more" panel and hides the custom keys, default messages and
 * emoji. Closing shows the custom keys again and reloads the keyboard. Both paths clear the
 * input-started and emoji flags first.
 */
package app.emoji.ui;

import android.view.View;

import com.renlelix.iphone8.keyboard.emoji.R;
import com.renlelix.iphone8.keyboard.emoji.SimpleIME;

/**
 * Numbers-mode toggle. If symbols not shown, show panel + hide keyboard;
 * else hide panel + show keyboard.
 */
public class SymbolToggleClickListener implements View.OnClickListener {
    public final SimpleIME ime;

    public SymbolToggleClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View v) {
        ime.ivKeyboardDigit.setImageResource(R.mipmap.iv_km_123);
        SimpleIME.isInputStarted = false;
        SimpleIME.isEmojiShown = false;
        // The first tap after a reset sees false and opens the panel. The early return keeps the
        // closing steps below from running.
        if (!SimpleIME.isSymbolShown) {
            SimpleIME.isSymbolShown = true;
            ime.llMoreSetting.setVisibility(View.VISIBLE);
            ime.llSelectedLanguage.setVisibility(View.GONE);
            ime.llKeyboard.setVisibility(View.VISIBLE);
            ime.llCustomKbd.setVisibility(View.GONE);
            ime.llDefaultMsg.setVisibility(View.GONE);
            ime.relEmoji.setVisibility(View.GONE);
            return;
        }
        SimpleIME.isSymbolShown = false;
        SimpleIME.isInputStarted = false;
        SimpleIME.isEmojiShown = false;
        ime.llMoreSetting.setVisibility(View.GONE);
        ime.llSelectedLanguage.setVisibility(View.GONE);
        ime.llKeyboard.setVisibility(View.VISIBLE);
        ime.llCustomKbd.setVisibility(View.VISIBLE);
        ime.llDefaultMsg.setVisibility(View.GONE);
        ime.llMoreSetting.setVisibility(View.GONE);
        ime.relEmoji.setVisibility(View.GONE);
        // Only the closing branch reloads; opening leaves the key layout as it was.
        ime.reloadKeyboard();
    }
}
