/*
 * Click handler that puts the keyboard back to its plain key layout and then starts the Theme
 * activity. It resets the digit icon, clears all three mode flags and leaves only the key panels
 * visible.
 */
package app.emoji.ui;

import android.view.View;

import com.renlelix.iphone8.keyboard.emoji.R;
import com.renlelix.iphone8.keyboard.emoji.SimpleIME;
import com.renlelix.iphone8.keyboard.emoji.Theme;
import app.emoji.ui.util.ActivityLauncher;

/**
 * Resets the keyboard panels and opens the Theme activity.
 */
public class ThemeOpenClickListener implements View.OnClickListener {
    public final SimpleIME ime;

    public ThemeOpenClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View v) {
        // Unlike the reset button, no reloadKeyboard call follows, so only panel visibility and
        // flags change before the activity opens.
        ime.ivKeyboardDigit.setImageResource(R.mipmap.iv_km_123);
        SimpleIME.isInputStarted = false;
        SimpleIME.isEmojiShown = false;
        SimpleIME.isSymbolShown = false;
        ime.llMoreSetting.setVisibility(View.GONE);
        ime.llSelectedLanguage.setVisibility(View.GONE);
        ime.llKeyboard.setVisibility(View.VISIBLE);
        ime.llCustomKbd.setVisibility(View.VISIBLE);
        ime.llDefaultMsg.setVisibility(View.GONE);
        ime.relEmoji.setVisibility(View.GONE);
        ActivityLauncher.openActivity(ime.getApplicationContext(), Theme.class);
    }
}
