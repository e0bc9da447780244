/*
 * Click handler for an emoji category tab that jumps the emoji pager to page index 7, the eighth
 * page. The clicked view is unused.
 */
package app.emoji.ui;

import android.view.View;

import com.renlelix.iphone8.keyboard.emoji.SimpleIME;

/**
 * Tab click — switches emoji ViewPager to page 7.
 */
public class TabSevenClickListener implements View.OnClickListener {
    public final SimpleIME ime;

    public TabSevenClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View v) {
        ime.emojiPager.setCurrentItem(7);
    }
}
