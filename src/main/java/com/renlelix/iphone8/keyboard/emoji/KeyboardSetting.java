/*
 * Binds three switches to boolean preferences and opens a flower-style colour picker for the key
 * text colour. Switch changes are committed at once through one shared editor. The colour swatch
 * is drawn from text_color, with 0 shown as white. The picker's selection and OK handling belong
 * to listener classes that receive this activity.
 */
package com.renlelix.iphone8.keyboard.emoji;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.emoji.ui.KeyboardSettingCallback;
import app.emoji.ui.NoOpDialogClickListener;
import app.emoji.ui.TextColorSelectListener;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

/** Sound, vibration and key preview switches, and the key text colour. */
public class KeyboardSetting extends AppCompatActivity {
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public ImageView textColorView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keyboard_setting);
        preferences = getSharedPreferences("photo_keyboard", MODE_PRIVATE);
        editor = preferences.edit();
        bindSwitch(R.id.sw_sound, "sound");
        // The stored key is exactly "viberation", and whatever reads it must use the same string,
        // or saved values are lost.
        bindSwitch(R.id.sw_vibration, "viberation");
        bindSwitch(R.id.sw_preview, "preview");
        textColorView = findViewById(R.id.iv_text_color);
        int textColor = preferences.getInt("text_color", 0);
        // 0 means unset and is shown as white.
        textColorView.setBackgroundColor(textColor == 0 ? 0xFFFFFFFF : textColor);
        findViewById(R.id.ll_text_color).setOnClickListener(v -> {
            ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(this);
            builder.setTitle("Choose Key's color");
            // The picker always opens at white, not at the saved colour.
            builder.initialColor(ContextCompat.getColor(this, R.color.white));
            builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
            builder.density(12);
            builder.setOnColorSelectedListener(new TextColorSelectListener(this));
            builder.setPositiveButton("ok", new KeyboardSettingCallback(this));
            builder.setNegativeButton("cancel", new NoOpDialogClickListener(this));
            builder.build().show();
        });
    }

    // The keyboard reads each of these preferences with true as its default.
    public void bindSwitch(int id, String key) {
        CompoundButton toggle = findViewById(id);
        // A missing key shows as on, matching the true default the keyboard reads.
        toggle.setChecked(preferences.getBoolean(key, true));
        // Each flip commits at once, so the switches need no save step.
        toggle.setOnCheckedChangeListener((button, checked) -> editor.putBoolean(key, checked).commit());
    }
}
