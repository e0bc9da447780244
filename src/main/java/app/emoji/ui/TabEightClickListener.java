/*
 * Click handler for an emoji category tab that jumps the emoji pager to page index 8, the ninth
 * page. The clicked view is unused.
 */
package app.emoji.ui;

import android.view.View;

import com.renlelix.iphone8.keyboard.emoji.SimpleIME;

/**
 * Tab click — switches emoji ViewPager to page 8.
 */
public class TabEightClickListener implements View.OnClickListener {
    public final SimpleIME ime;

    public TabEightClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View v) {
        ime.emojiPager.setCurrentItem(8);
    }
}
