/*
 * Lists message strings as white text in the platform's one-line row layout. Tapping a row commits
 * that text into the current input field through SimpleIME's static input connection.
 */
package app.emoji.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renlelix.iphone8.keyboard.emoji.SimpleIME;

import java.util.ArrayList;

/** The saved messages of the keyboard's message panel; tapping one types it. */
public class CategoryAdapter extends ArrayAdapter<String> {
    public final ArrayList<Integer> ids;

    public CategoryAdapter(Context context, ArrayList<Integer> ids, ArrayList<String> names) {
        super(context, android.R.layout.simple_list_item_1, names);
        this.ids = ids;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setTextColor(0xFFFFFFFF);
        String message = getItem(position);
        // The listener is set again on every bind. A recycled row therefore types the message of
        // its current position, not the one it was first built for.
        row.setOnClickListener(v -> SimpleIME.currentInputConnection.commitText(message, 1));
        return row;
    }
}
