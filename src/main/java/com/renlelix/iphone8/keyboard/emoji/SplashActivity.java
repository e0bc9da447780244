/*
 * Picks the first screen at launch, then closes itself. onCreate installs a new AppSettings in
 * SettingsHolder, initializes ads, and checks the system's enabled and default input method
 * settings for this keyboard's package name. EnableActivity opens unless both settings contain
 * that name, in which case MainPage opens. onResume sets MyApplication's static foreground flag.
 */
package com.renlelix.iphone8.keyboard.emoji;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import app.ads.AdHelper;
import app.emoji.ui.config.SettingsHolder;
import app.emoji.ui.model.AppSettings;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        SettingsHolder.settings = new AppSettings();
        SettingsHolder.settings.homeUrl = "https://www.google.com";
        AdHelper.init(this);

        // Show the enable screen until this keyboard is both enabled and the default input method
        String enabledIMEs = Settings.Secure.getString(getContentResolver(), "enabled_input_methods");
        boolean enabled = false;
        if (!TextUtils.isEmpty(enabledIMEs)) {
            ComponentName.unflattenFromString(enabledIMEs);
            // This is a plain substring check on the setting text, so an empty or missing setting
            // leaves enabled false and leads to EnableActivity.
            enabled = enabledIMEs.contains("com.renlelix.iphone8.keyboard.emoji");
        }
        Intent activityIntent;
        if (!enabled) {
            activityIntent = new Intent(this, EnableActivity.class);
        } else {
            String defIme = Settings.Secure.getString(getContentResolver(), "default_input_method");
            boolean def = false;
            if (!TextUtils.isEmpty(defIme)) {
                ComponentName.unflattenFromString(defIme);
                def = defIme.contains("com.renlelix.iphone8.keyboard.emoji");
            }
            // A keyboard that is enabled but not the default also goes to EnableActivity, so
            // MainPage is reached only when both checks pass.
            if (!def) {
                activityIntent = new Intent(this, EnableActivity.class);
            } else {
                activityIntent = new Intent(this, MainPage.class);
            }
        }
        startActivity(activityIntent);
        // Finishing takes the splash off the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    @Override
    public void onResume() {
        MyApplication.isForeground = true;
        super.onResume();
    }
}
