/*
 * Keyboard-service click handler that starts the Photo activity through ActivityLauncher, passing
 * the service's application context.
 */
package app.emoji.ui;

import android.view.View;

import com.renlelix.iphone8.keyboard.emoji.Photo;
import com.renlelix.iphone8.keyboard.emoji.SimpleIME;

import app.emoji.ui.util.ActivityLauncher;

/** Launches the Photo activity. */
public class OpenPhotoListener implements View.OnClickListener {
    public final SimpleIME ime;

    /**
     * The service reference is kept only to reach its application context.
     */
    public OpenPhotoListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View v) {
        ActivityLauncher.openActivity(ime.getApplicationContext(), Photo.class);
    }
}
