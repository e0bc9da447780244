/*
 * Keyboard-service click handler that starts the MainPage activity through ActivityLauncher,
 * passing the service's application context.
 */
package app.emoji.ui;

import android.view.View;

import com.renlelix.iphone8.keyboard.emoji.MainPage;
import com.renlelix.iphone8.keyboard.emoji.SimpleIME;

import app.emoji.ui.util.ActivityLauncher;

/** Launches the MainPage activity. */
public class OpenMainPageListener implements View.OnClickListener {
    public final SimpleIME ime;

    /**
     * The service reference is kept only to reach its application context.
     */
    public OpenMainPageListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View v) {
        ActivityLauncher.openActivity(ime.getApplicationContext(), MainPage.class);
    }
}
