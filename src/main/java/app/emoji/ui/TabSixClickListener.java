/*
 * Click handler for an emoji category tab that jumps the emoji pager to page index 6, the seventh
 * page. The clicked view is unused.
 */
package app.emoji.ui;

import android.view.View;

import com.renlelix.iphone8.keyboard.emoji.SimpleIME;

/**
 * Tab click — switches emoji ViewPager to page 6.
 */
public class TabSixClickListener implements View.OnClickListener {
    public final SimpleIME ime;

    public TabSixClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View v) {
        ime.emojiPager.setCurrentItem(6);
    }
}
