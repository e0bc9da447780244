/*
 * Click handler that moves the Photo screen's pager to its second page, index 1. The clicked view
 * is ignored.
 */
package app.emoji.ui;

import android.view.View;

import com.renlelix.iphone8.keyboard.emoji.Photo;

/**
 * Switches the Photo pager to the second page.
 */
public class PhotoTabTwoClickListener implements View.OnClickListener {
    public final Photo photo;

    public PhotoTabTwoClickListener(Photo photo) {
        this.photo = photo;
    }

    @Override
    public void onClick(View v) {
        photo.viewPager.setCurrentItem(1);
    }
}
