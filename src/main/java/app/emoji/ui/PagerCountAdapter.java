package app.emoji.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Fragment pager adapter with a fixed page count.
 */
public class PagerCountAdapter extends FragmentPagerAdapter {
    public int count;

    public PagerCountAdapter(FragmentManager fragmentManager, int count) {
        super(fragmentManager);
        this.count = count;
    }

    /**
     * Returns the count given at construction. The field is public and can be changed later.
     */
    @Override
    public int getCount() {
        return count;
    }

    // Page 0 designs the portrait keyboard, page 1 the landscape one.
    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new KeyboardThemeFragment() : new ThemeFragment();
    }
}
