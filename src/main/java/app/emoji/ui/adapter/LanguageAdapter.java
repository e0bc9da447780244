package app.emoji.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.emoji.ui.data.DataHelper;

import java.util.ArrayList;

/**
 * The selected languages of the keyboard's language panel. Tapping one saves its first keyboard
 * page as selected_lang_id, which the panel's back arrow and every input start load.
 */
public class LanguageAdapter extends ArrayAdapter<String> {
    public LanguageAdapter(Context context, ArrayList<String> languages) {
        super(context, android.R.layout.simple_list_item_1, languages);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setTextColor(0xFFFFFFFF);
        String language = getItem(position);
        row.setOnClickListener(v -> {
            int keyboard = new DataHelper(getContext()).keyboardOf(language);
            getContext().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE).edit()
                    .putInt("selected_lang_id", keyboard).commit();
            row.setText(language + " ✓");
        });
        return row;
    }
}
