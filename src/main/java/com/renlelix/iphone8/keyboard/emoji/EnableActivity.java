package com.renlelix.iphone8.keyboard.emoji;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Leads the user through enabling this keyboard and making it the default input method, then goes
 * on to MainPage once both hold (the checks SplashActivity makes).
 */
public class EnableActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enable);
        Button enable = findViewById(R.id.btn_enable);
        enable.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)));
        Button choose = findViewById(R.id.btn_choose);
        choose.setOnClickListener(v -> ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showInputMethodPicker());
    }

    @Override
    public void onResume() {
        super.onResume();
        goOnWhenReady();
    }

    // The input-method picker is a window over this screen, so closing it changes only the focus.
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            goOnWhenReady();
        }
    }

    public void goOnWhenReady() {
        if (holds("enabled_input_methods") && holds("default_input_method")) {
            startActivity(new Intent(this, MainPage.class));
            finish();
        }
    }

    public boolean holds(String setting) {
        String value = Settings.Secure.getString(getContentResolver(), setting);
        return !TextUtils.isEmpty(value) && value.contains(getPackageName());
    }
}
