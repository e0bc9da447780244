package app.emoji.ui;

import android.view.View;

import com.renlelix.iphone8.keyboard.emoji.Photo;

/**
 * Switches the Photo pager to the first page.
 */
public class PhotoTabOneClickListener implements View.OnClickListener {
    public final Photo photo;

    public PhotoTabOneClickListener(Photo photo) {
        this.photo = photo;
    }

    @Override
    public void onClick(View v) {
        // Index 0 is the page that position 0 styles in PhotoPageChangeListener.
        photo.viewPager.setCurrentItem(0);
    }
}
