/*
 * Toggles the keyboard between its canned-message list and the plain key panel, with the static
 * SimpleIME.isInputStarted flag deciding which way a tap goes. Opening loads every row of the
 * SQLite category table into ActivityLauncher's shared static lists and adapter. Closing only
 * restores panel visibility.
 */
package app.emoji.ui;

import android.database.Cursor;
import android.view.View;

import com.renlelix.iphone8.keyboard.emoji.R;
import com.renlelix.iphone8.keyboard.emoji.SimpleIME;
import app.emoji.ui.adapter.CategoryAdapter;
import app.emoji.ui.util.ActivityLauncher;

/**
 * Tab toggle for default-message view — builds category list view.
 */
public class CategoryToggleClickListener implements View.OnClickListener {
    public final SimpleIME ime;

    public CategoryToggleClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View view) {
        ime.ivKeyboardDigit.setImageResource(R.mipmap.iv_km_123);
        // Symbol and emoji modes are cleared here before either branch runs, so neither stays set
        // while this panel toggles.
        SimpleIME.isSymbolShown = false;
        SimpleIME.isEmojiShown = false;

        if (!SimpleIME.isInputStarted) {
            SimpleIME.isInputStarted = true;
            ime.llDefaultMsg.setVisibility(View.VISIBLE);
            ime.llMoreSetting.setVisibility(View.GONE);
            ime.llSelectedLanguage.setVisibility(View.GONE);
            ime.llCustomKbd.setVisibility(View.GONE);
            ime.llKeyboard.setVisibility(View.VISIBLE);
            ime.relEmoji.setVisibility(View.GONE);

            // Ordering by cat_id descending puts the highest ids first. Column 0 is read as the id
            // and column 1 as the name.
            Cursor cursor = ime.dataHelper.getReadableDatabase()
                    .rawQuery("select * from category order by cat_id desc", null);
            // The shared lists are emptied first, so reopening the panel does not append the same
            // rows again.
            ActivityLauncher.categoryNames.clear();
            ActivityLauncher.categoryIds.clear();
            while (cursor.moveToNext()) {
                ActivityLauncher.categoryIds.add(cursor.getInt(0));
                ActivityLauncher.categoryNames.add(cursor.getString(1));
                // A new adapter is built and attached for every row, so three rows create it three
                // times and the last one, holding all rows, stays in use. With no rows nothing is
                // attached and the list keeps whatever adapter it had.
                CategoryAdapter adapter = new CategoryAdapter(
                        ime.getApplicationContext(),
                        ActivityLauncher.categoryIds,
                        ActivityLauncher.categoryNames);
                ActivityLauncher.categoryAdapter = adapter;
                ime.lvDefaultMsg.setAdapter(adapter);
            }
            cursor.close();
        } else {
            SimpleIME.isInputStarted = false;
            SimpleIME.isSymbolShown = false;
            SimpleIME.isEmojiShown = false;
            ime.llDefaultMsg.setVisibility(View.GONE);
            ime.llMoreSetting.setVisibility(View.GONE);
            ime.llCustomKbd.setVisibility(View.VISIBLE);
            ime.llKeyboard.setVisibility(View.VISIBLE);
            ime.relEmoji.setVisibility(View.GONE);
        }
    }
}
