/*
 * Renders each background resource id as a full-width, 100 dp tall, centre-cropped image row. A
 * tap writes that id into the photo_keyboard preferences in a single commit, then asks SimpleIME
 * to redraw.
 */
package app.emoji.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.renlelix.iphone8.keyboard.emoji.SimpleIME;

import java.util.ArrayList;

/**
 * A row per background image. Tapping one makes it the keyboard background in both orientations
 * and clears the photo and colour choices, which would otherwise outrank it.
 */
public class ThemeAdapter extends ArrayAdapter<Integer> {
    public ThemeAdapter(Context context, ArrayList<Integer> themeIds) {
        super(context, 0, themeIds);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView row = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
        // -1 is MATCH_PARENT for the width. The height of 100 dp becomes 300 px at density 3.0.
        row.setLayoutParams(new AbsListView.LayoutParams(-1, (int) (100 * getContext().getResources().getDisplayMetrics().density)));
        row.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int themeId = getItem(position);
        row.setImageResource(themeId);
        row.setOnClickListener(v -> {
            // The portrait keys and the "2" landscape keys go into one editor and one commit, so
            // both orientations change together. bg_uri is set to an empty string and bg_color to
            // 0.
            getContext().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE).edit()
                    .putInt("theme_bg", themeId).putString("bg_uri", "").putInt("bg_color", 0)
                    .putInt("theme_bg2", themeId).putString("bg_uri2", "").putInt("bg_color2", 0).commit();
            SimpleIME.refreshKeyboardView();
            Toast.makeText(getContext(), "Theme applied", Toast.LENGTH_SHORT).show();
        });
        return row;
    }
}
