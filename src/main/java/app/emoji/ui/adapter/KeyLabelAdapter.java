package app.emoji.ui.adapter;

import android.content.Context;

import java.util.ArrayList;

/** Preview keys of the landscape theme editor (key_bg2 / text_color2). */
public class KeyLabelAdapter extends KeyGridAdapter {
    public KeyLabelAdapter(Context context, ArrayList<String> labels) {
        super(context, labels, "2");
    }
}
