package app.emoji.ui.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlelix.iphone8.keyboard.emoji.R;

import java.util.ArrayList;

/**
 * Preview keys of the portrait theme editor, drawn with the saved key image and text colour
 * (key_bg / text_color; 0 is unset: key_b1 and white).
 */
public class KeyGridAdapter extends ArrayAdapter<String> {
    // "" for the portrait keys, "2" for the landscape ones.
    public final String suffix;

    public KeyGridAdapter(Context context, ArrayList<String> labels) {
        this(context, labels, "");
    }

    public KeyGridAdapter(Context context, ArrayList<String> labels, String suffix) {
        super(context, 0, labels);
        this.suffix = suffix;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.item_key, parent, false);
        SharedPreferences prefs = getContext().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        int keyBg = prefs.getInt("key_bg" + suffix, 0);
        int textColor = prefs.getInt("text_color" + suffix, 0);
        ((ImageView) cell.findViewById(R.id.iv_key)).setImageResource(keyBg == 0 ? R.drawable.key_b1 : keyBg);
        TextView label = cell.findViewById(R.id.tv_key);
        label.setText(getItem(position));
        label.setTextColor(textColor == 0 ? 0xFFFFFFFF : textColor);
        return cell;
    }
}
