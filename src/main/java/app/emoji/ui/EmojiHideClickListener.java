package app.emoji.ui;

import android.view.View;

import com.renlelix.iphone8.keyboard.emoji.SimpleIME;

/**
 * Reloads the keyboard, hides the selected-language panel and shows the "more" panel.
 */
public class EmojiHideClickListener implements View.OnClickListener {
    public final SimpleIME ime;

    public EmojiHideClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View v) {
        // The reload runs before the panels change. No mode flags are reset here.
        ime.reloadKeyboard();
        ime.llSelectedLanguage.setVisibility(View.GONE);
        ime.llMoreSetting.setVisibility(View.VISIBLE);
    }
}
