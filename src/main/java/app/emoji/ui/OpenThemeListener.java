/*
 * Keyboard-service click handler that starts the Theme activity through ActivityLauncher, passing
 * the service's application context.
 */
package app.emoji.ui;

import android.view.View;

import com.renlelix.iphone8.keyboard.emoji.SimpleIME;
import com.renlelix.iphone8.keyboard.emoji.Theme;

import app.emoji.ui.util.ActivityLauncher;

/** Launches the Theme picker activity. */
public class OpenThemeListener implements View.OnClickListener {
    public final SimpleIME ime;

    /**
     * The service reference is kept only to reach its application context.
     */
    public OpenThemeListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View v) {
        ActivityLauncher.openActivity(ime.getApplicationContext(), Theme.class);
    }
}
