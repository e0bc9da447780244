/*
 * Keyboard-service click handler that starts the HotKeys activity through ActivityLauncher,
 * passing the service's application context.
 */
package app.emoji.ui;

import android.view.View;

import com.renlelix.iphone8.keyboard.emoji.HotKeys;
import com.renlelix.iphone8.keyboard.emoji.SimpleIME;

import app.emoji.ui.util.ActivityLauncher;

/** Launches the hot keys activity. */
public class OpenHotKeysListener implements View.OnClickListener {
    public final SimpleIME ime;

    /**
     * The service reference is kept only to reach its application context.
     */
    public OpenHotKeysListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View v) {
        ActivityLauncher.openActivity(ime.getApplicationContext(), HotKeys.class);
    }
}
