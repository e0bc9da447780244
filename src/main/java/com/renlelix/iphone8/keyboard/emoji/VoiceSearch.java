/*
 * Launches the system speech recognizer with the free-form model and, when it returns, commits the
 * first result through SimpleIME's static currentInputConnection, then finishes in every case. If
 * no app handles the recognizer intent, it shows a toast and finishes at once.
 */
package com.renlelix.iphone8.keyboard.emoji;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.widget.Toast;

import java.util.ArrayList;

/** Asks Android's speech recognizer for a phrase and types the best match, then closes. */
public class VoiceSearch extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak now");
        try {
            // The request code 1 is not compared in onActivityResult.
            startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Voice input is not available", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data can be null, for example when the user backs out, so results is null-guarded before
        // use.
        ArrayList<String> results = data == null ? null : data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        if (resultCode == RESULT_OK && results != null && !results.isEmpty()) {
            // Index 0 is the recognizer's top candidate, and the second argument 1 puts the cursor
            // after the committed text.
            SimpleIME.currentInputConnection.commitText(results.get(0), 1);
        }
        finish();
    }
}
