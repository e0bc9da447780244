/*
 * Builds its layout in code as a scrolling vertical list. It holds ten text fields, one per digit
 * 0–9, prefilled from keys ed0 to ed9 of the photo_keyboard preferences, followed by a save
 * button. Saving writes all ten fields in one commit, blank ones included, and the screen stays
 * open.
 */
package com.renlelix.iphone8.keyboard.emoji;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/** One text per digit: holding that digit on the keyboard types it (saved as ed0 to ed9). */
public class HotKeys extends AppCompatActivity {
    public final EditText[] fields = new EditText[10];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences("photo_keyboard", MODE_PRIVATE);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        // The field index equals the digit, so fields[i] pairs with key "ed" + i.
        for (int i = 0; i < 10; i++) {
            fields[i] = new EditText(this);
            fields[i].setHint("Hold " + i + " to type…");
            fields[i].setText(prefs.getString("ed" + i, ""));
            list.addView(fields[i]);
        }
        Button save = new Button(this);
        save.setText("Save");
        save.setOnClickListener(v -> {
            SharedPreferences.Editor editor = prefs.edit();
            for (int i = 0; i < 10; i++) {
                // An empty field stores an empty string instead of removing the key.
                editor.putString("ed" + i, fields[i].getText().toString());
            }
            editor.commit();
            Toast.makeText(this, "Hot keys saved", Toast.LENGTH_SHORT).show();
        });
        list.addView(save);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }
}
