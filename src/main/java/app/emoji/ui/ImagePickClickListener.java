package app.emoji.ui;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.renlelix.iphone8.keyboard.emoji.Photo;

/**
 * Launches image gallery intent with ACTION_GET_CONTENT.
 * On API 23+ this only happens once the "first_time_permission" flag is set;
 * otherwise Photo asks for the permission instead.
 */
public class ImagePickClickListener implements View.OnClickListener {
    public final ThemeFragment fragment;

    public ImagePickClickListener(ThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Runtime permissions start at API 23, so older devices open the picker directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
        } else if (fragment.sharedPreferences.getBoolean("first_time_permission", false)) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
        } else {
            // Returns without opening the picker. The user has to click again once the flag is
            // set.
            Photo.requestPermission();
            return;
        }
        // Limits the content chooser to images of any format.
        intent.setType("image/*");
        fragment.startActivityForResult(intent, 1);
    }
}
