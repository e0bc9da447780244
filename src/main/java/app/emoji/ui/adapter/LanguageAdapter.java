package app.emoji.ui.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.emoji.ui.data.DataHelper;

import com.renlelix.iphone8.keyboard.emoji.R;

import java.util.ArrayList;

/**
 * The selected languages of the keyboard's language panel, "✓" on the one whose first keyboard
 * page is selected_lang_id. Tapping one saves its first page there, which the panel's back arrow
 * and every input start load.
 */
public class LanguageAdapter extends ArrayAdapter<String> {
    public final DataHelper dataHelper;

    public LanguageAdapter(Context context, ArrayList<String> languages) {
        super(context, android.R.layout.simple_list_item_1, languages);
        dataHelper = new DataHelper(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setTextColor(0xFFFFFFFF);
        String language = getItem(position);
        int keyboard = dataHelper.keyboardOf(language);
        SharedPreferences preferences = getContext().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        if (keyboard == preferences.getInt("selected_lang_id", R.xml.qwerty)) {
            row.setText(language + " ✓");
        }
        row.setOnClickListener(v -> {
            preferences.edit().putInt("selected_lang_id", keyboard).commit();
            notifyDataSetChanged();
        });
        return row;
    }
}
