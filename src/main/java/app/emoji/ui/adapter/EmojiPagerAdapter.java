/*
 * Builds one eight-column GridView page per entry in pages, filling page n with
 * emojiRepository.emojis(n). The repository is static, and the constructor creates it on first
 * use. Cells are centred 22sp text, and a tap commits that emoji through SimpleIME's static input
 * connection. The adapter adds pages to and removes them from the ViewPager container itself, and
 * each grid serves as its own page key.
 */
package app.emoji.ui.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.renlelix.iphone8.keyboard.emoji.SimpleIME;

import java.util.ArrayList;

/** The emoji panel's pages: one grid per entry, of that category's emoji; a tap types one. */
public class EmojiPagerAdapter extends PagerAdapter {
    public final SimpleIME ime;
    public final ArrayList<String> pages;

    public EmojiPagerAdapter(SimpleIME ime, ArrayList<String> pages) {
        this.ime = ime;
        this.pages = pages;
        // Only the first adapter creates the repository; later ones reuse the same static
        // instance.
        if (SimpleIME.emojiRepository == null) {
            SimpleIME.emojiRepository = new EmojiRepository();
        }
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GridView grid = new GridView(ime);
        grid.setNumColumns(8);
        // The page position is used as the category index, so page order must match the
        // repository's categories. The strings in pages are only counted.
        grid.setAdapter(new ArrayAdapter<String>(ime, android.R.layout.simple_list_item_1, SimpleIME.emojiRepository.emojis(position)) {
            @Override
            public View getView(int i, View convertView, ViewGroup parent) {
                TextView cell = (TextView) super.getView(i, convertView, parent);
                cell.setTextSize(22);
                cell.setPadding(0, 0, 0, 0);
                cell.setGravity(Gravity.CENTER);
                return cell;
            }
        });
        grid.setOnItemClickListener((parent, view, i, id) ->
                SimpleIME.currentInputConnection.commitText((String) parent.getItemAtPosition(i), 1));
        container.addView(grid);
        return grid;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the key, so an identity comparison is enough.
        return view == object;
    }
}
