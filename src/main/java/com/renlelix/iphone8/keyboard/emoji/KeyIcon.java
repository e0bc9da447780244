package com.renlelix.iphone8.keyboard.emoji;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.emoji.ui.adapter.BackgroundGridAdapter;

import java.util.ArrayList;

/** A grid of the key images; tapping one makes it the key image in both orientations. */
public class KeyIcon extends AppCompatActivity {
    public ArrayList<Integer> keyImageIds = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same images, in the same order, as the theme editor's key icon dialogs: k01 to k09, k1 to k60.
        for (int i = 1; i <= 69; i++) {
            String name = i <= 9 ? "k0" + i : "k" + (i - 9);
            keyImageIds.add(getResources().getIdentifier(name, "mipmap", getPackageName()));
        }
        GridView grid = new GridView(this);
        grid.setNumColumns(GridView.AUTO_FIT);
        grid.setColumnWidth((int) (64 * getResources().getDisplayMetrics().density));
        grid.setAdapter(new BackgroundGridAdapter(this, keyImageIds));
        grid.setOnItemClickListener((parent, view, position, id) -> {
            getSharedPreferences("photo_keyboard", MODE_PRIVATE).edit()
                    .putInt("key_bg", keyImageIds.get(position)).putInt("key_bg2", keyImageIds.get(position)).commit();
            SimpleIME.refreshKeyboardView();
            Toast.makeText(this, "Key Set Successfully", Toast.LENGTH_SHORT).show();
        });
        setContentView(grid);
    }
}
