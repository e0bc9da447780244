/*
 * Shows a text field and a save button. Saving appends the trimmed text as a new category row
 * through DataHelper and closes the screen. Blank input only shows a toast and keeps the screen
 * open.
 */
package com.renlelix.iphone8.keyboard.emoji;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.emoji.ui.data.DataHelper;

/** Adds a message to the keyboard's saved messages. */
public class AddStatus extends AppCompatActivity {
    public EditText messageField;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_status);
        messageField = findViewById(R.id.et_status);
        findViewById(R.id.btn_save_status).setOnClickListener(v -> {
            String message = messageField.getText().toString().trim();
            // Trimming comes first, so input made only of spaces counts as empty.
            if (message.isEmpty()) {
                Toast.makeText(this, "Please write a message first", Toast.LENGTH_SHORT).show();
                return;
            }
            new DataHelper(this).addMessage(message);
            Toast.makeText(this, "Message saved", Toast.LENGTH_SHORT).show();
            finish();
        });
    }
}
