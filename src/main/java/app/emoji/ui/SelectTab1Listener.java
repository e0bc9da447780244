/*
 * Click handler in the keyboard service that moves its emoji pager to page index 1, the second
 * page.
 */
package app.emoji.ui;

import android.view.View;

import com.renlelix.iphone8.keyboard.emoji.SimpleIME;

public class SelectTab1Listener implements View.OnClickListener {
    public final SimpleIME ime;

    public SelectTab1Listener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View v) {
        ime.emojiPager.setCurrentItem(1);
    }
}
