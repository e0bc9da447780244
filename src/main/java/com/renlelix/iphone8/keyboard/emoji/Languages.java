/*
 * Shows every row of the language table as a multiple-choice list whose ticks start from each
 * row's lang_selected value, and writes each tap back through DataHelper.setSelected. onCreate
 * reads the table once into two parallel lists, so index i of names, index i of selected and list
 * row i all describe the same language.
 */
package com.renlelix.iphone8.keyboard.emoji;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.emoji.ui.data.DataHelper;

import java.util.ArrayList;

/** Every language with a tick for the ones the keyboard's language panel offers. */
public class Languages extends AppCompatActivity {
    public DataHelper dataHelper;
    public ListView languageList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataHelper = new DataHelper(this);
        ArrayList<String> names = new ArrayList<>();
        ArrayList<Boolean> selected = new ArrayList<>();
        Cursor cursor = dataHelper.getReadableDatabase().rawQuery("select lang_name, lang_selected from language", null);
        while (cursor.moveToNext()) {
            names.add(cursor.getString(0));
            // A row counts as ticked only when lang_selected is exactly 1; 0, 2 or any other value
            // leaves it unticked.
            selected.add(cursor.getInt(1) == 1);
        }
        cursor.close();
        languageList = new ListView(this);
        languageList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        languageList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        for (int i = 0; i < names.size(); i++) {
            // Ticks are set by position, so this relies on names and selected keeping the
            // adapter's row order.
            languageList.setItemChecked(i, selected.get(i));
        }
        // In multiple-choice mode ListView toggles the row before calling this listener, so
        // isItemChecked already gives the new state that gets saved.
        languageList.setOnItemClickListener((parent, view, position, id) ->
                dataHelper.setSelected(names.get(position), languageList.isItemChecked(position)));
        setContentView(languageList);
    }
}
