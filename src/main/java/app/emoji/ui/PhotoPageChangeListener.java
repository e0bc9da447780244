/*
 * Pager listener for the Photo screen that restyles its two tabs as pages scroll. The tab whose
 * index equals the reported position gets white text, its indicator view and the inner background,
 * while the other tab turns black with the outer background. All the work happens in
 * onPageScrolled; the other two callbacks are empty.
 */
package app.emoji.ui;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.renlelix.iphone8.keyboard.emoji.Photo;
import com.renlelix.iphone8.keyboard.emoji.R;

/**
 * Highlights the Photo tab that matches the pager position.
 */
public class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
    public final Photo photo;

    public PhotoPageChangeListener(Photo photo) {
        this.photo = photo;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        // While scrolling, the position is the leftmost visible page. So when dragging from page 0
        // to page 1, the first tab stays highlighted until page 1 fully settles.
        if (position == 0) {
            photo.firstTabText.setTextColor(photo.getResources().getColor(R.color.white));
            photo.secondTabText.setTextColor(photo.getResources().getColor(R.color.black));
            photo.firstTabView.setVisibility(View.VISIBLE);
            photo.secondTabView.setVisibility(View.GONE);
            // The adapter is told to refresh on every scroll callback in which this branch
            // matches, which can be many times during one swipe.
            this.photo.viewPager.getAdapter().notifyDataSetChanged();
            photo.firstTabLayout.setBackground(photo.getResources().getDrawable(R.drawable.tab_bginner));
            photo.secondTabLayout.setBackground(photo.getResources().getDrawable(R.drawable.tab_bgouter));
        }
        // Positions other than 0 and 1 match neither branch and leave the tabs as they are.
        if (position == 1) {
            photo.firstTabText.setTextColor(photo.getResources().getColor(R.color.black));
            photo.secondTabText.setTextColor(photo.getResources().getColor(R.color.white));
            photo.firstTabView.setVisibility(View.GONE);
            photo.secondTabView.setVisibility(View.VISIBLE);
            this.photo.viewPager.getAdapter().notifyDataSetChanged();
            photo.firstTabLayout.setBackground(photo.getResources().getDrawable(R.drawable.tab_bgouter));
            photo.secondTabLayout.setBackground(photo.getResources().getDrawable(R.drawable.tab_bginner));
        }
    }

    /**
     * Left empty because all tab styling happens in onPageScrolled.
     */
    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageSelected(int i) {
    }
}
