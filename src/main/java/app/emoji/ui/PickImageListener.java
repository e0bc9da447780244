package app.emoji.ui;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.renlelix.iphone8.keyboard.emoji.Photo;

/** Launches the image picker depending on Android version and the stored permission flag. */
public class PickImageListener implements View.OnClickListener {
    public final KeyboardThemeFragment settings;

    public PickImageListener(KeyboardThemeFragment ctx) {
        this.settings = ctx;
    }

    @Override
    public void onClick(View v) {
        // Below API 23 there are no runtime permissions, so the image picker opens directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            settings.startActivityForResult(intent, 1);
        } else {
            // From API 23 the picker opens only after first_time_permission is true (default
            // false); otherwise Photo.requestPermission runs instead.
            if (settings.prefs.getBoolean("first_time_permission", false)) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                settings.startActivityForResult(intent, 1);
            } else {
                Photo.requestPermission();
            }
        }
    }
}
