/*
 * Click handler in the keyboard service that replaces the more-settings panel with the
 * selected-language panel and fills that panel's list. It clears the shared language lists on
 * ActivityLauncher and reads every lang_name row with lang_selected=1 from the service's database.
 * It then binds a new LanguageAdapter over those names, which is also stored in the static
 * SimpleIME.languageAdapter.
 */
package app.emoji.ui;

import android.database.Cursor;
import android.view.View;

import com.renlelix.iphone8.keyboard.emoji.SimpleIME;

import app.emoji.ui.adapter.LanguageAdapter;
import app.emoji.ui.util.ActivityLauncher;

/** Shows the list of selected languages read from the database. */
public class EmojiLanguageLoader implements View.OnClickListener {
    public final SimpleIME ime;

    public EmojiLanguageLoader(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View v) {
        ime.llMoreSetting.setVisibility(View.GONE);
        ime.llSelectedLanguage.setVisibility(View.VISIBLE);
        // All three lists are cleared, but only selectedLanguages is refilled here, so
        // languageCodes and languageKeyboards stay empty after a click.
        ActivityLauncher.selectedLanguages.clear();
        ActivityLauncher.languageCodes.clear();
        ActivityLauncher.languageKeyboards.clear();
        Cursor cursor = ime.dataHelper.getReadableDatabase()
                .rawQuery("select lang_name from language where lang_selected=1", null);
        // Column 0 is lang_name, the only selected column; a query with no rows leaves the list
        // empty and the adapter shows nothing.
        while (cursor.moveToNext()) {
            ActivityLauncher.selectedLanguages.add(cursor.getString(0));
        }
        cursor.close();
        // The same adapter object is assigned to the static field and to the list view.
        LanguageAdapter adapter = SimpleIME.languageAdapter =
                new LanguageAdapter(ime.getApplicationContext(), ActivityLauncher.selectedLanguages);
        ime.lvSelectedLanguage.setAdapter(adapter);
    }
}
