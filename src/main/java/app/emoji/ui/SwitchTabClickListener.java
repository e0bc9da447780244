package app.emoji.ui;

import android.view.View;

import com.renlelix.iphone8.keyboard.emoji.SimpleIME;

/**
 * Each click selects item 5 of the SimpleIME's emojiPager, whatever the current item is.
 */
public class SwitchTabClickListener implements View.OnClickListener {
    public final SimpleIME ime;

    public SwitchTabClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View view) {
        this.ime.emojiPager.setCurrentItem(5);
    }
}
