/*
 * Wraps a SQLite file, keyboard.db at schema version 1, whose tables are created and seeded only
 * when the file is first made. Seeding adds one language row per LANGUAGES pair, with only English
 * marked selected, and one category row per default message. keyboardOf maps a language name to a
 * resource id by looking up its page name and resolving it as an xml resource. setSelected and
 * addMessage write through the writable database.
 */
package app.emoji.ui.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The keyboard's database: the languages (with the name of each one's first keyboard page in
 * res/xml) and the saved messages ("category").
 */
public class DataHelper extends SQLiteOpenHelper {
    /**
     * Each pair is display name, then resource name. keyboardOf and setSelected match the display
     * name exactly.
     */
    public static final String[][] LANGUAGES = {{"English", "qwerty"}, {"Hindi", "hindi1"},
            {"Gujarati", "gujarati1"}, {"Urdu", "urdu1"}, {"Bulgarian", "bulgarian1"}, {"Georgian", "georgian1"},
            {"Greek", "greek1"}, {"Japanese", "japanese1"}, {"Korean", "korean1"}, {"Norwegian", "norwegian1"},
            {"Russian", "russian1"}, {"Serbian", "serbian1"}, {"Swedish", "swedish1"}, {"Thai", "thai1"},
            {"Turkish", "turkish1"}, {"Ukrainian", "ukrainian1"}, {"French (AZERTY)", "azerty1"},
            {"German (QWERTZ)", "qwertzy1"}};
    public static final String[] MESSAGES = {"Thank you!", "Call me later", "On my way", "How are you?", "Hello!"};

    public final Context context;

    public DataHelper(Context context) {
        super(context, "keyboard.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate runs only for a new database file. Edits to LANGUAGES or MESSAGES therefore
        // never reach installs that already have keyboard.db.
        db.execSQL("create table language (lang_id integer primary key autoincrement, lang_name text, lang_keyboard text, lang_selected integer)");
        db.execSQL("create table category (cat_id integer primary key autoincrement, cat_name text)");
        for (String[] language : LANGUAGES) {
            db.execSQL("insert into language (lang_name, lang_keyboard, lang_selected) values (?, ?, ?)",
                    new Object[]{language[0], language[1], language[0].equals("English") ? 1 : 0});
        }
        for (String message : MESSAGES) {
            db.execSQL("insert into category (cat_name) values (?)", new Object[]{message});
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // The R.xml id of the language's first keyboard page, or 0 for an unknown name.
    public int keyboardOf(String languageName) {
        Cursor cursor = getReadableDatabase().rawQuery("select lang_keyboard from language where lang_name = ?", new String[]{languageName});
        String page = cursor.moveToFirst() ? cursor.getString(0) : "";
        cursor.close();
        // For "Hindi", the query yields "hindi1", so the result is the id of res/xml/hindi1.
        // getIdentifier returns 0 when no such resource exists.
        return context.getResources().getIdentifier(page, "xml", context.getPackageName());
    }

    public void setSelected(String languageName, boolean selected) {
        // Updates every row with exactly that name. An unknown name changes no rows and raises no
        // error.
        getWritableDatabase().execSQL("update language set lang_selected = ? where lang_name = ?", new Object[]{selected ? 1 : 0, languageName});
    }

    public void addMessage(String message) {
        // The message is a bound argument, so quotes in it cannot alter the SQL statement.
        getWritableDatabase().execSQL("insert into category (cat_name) values (?)", new Object[]{message});
    }
}
