/*
 * Click handler in the keyboard service that moves its emoji pager to page index 3, the fourth
 * page.
 */
package app.emoji.ui;

import android.view.View;

import com.renlelix.iphone8.keyboard.emoji.SimpleIME;

public class SelectTab3Listener implements View.OnClickListener {
    public final SimpleIME ime;

    public SelectTab3Listener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View v) {
        ime.emojiPager.setCurrentItem(3);
    }
}
