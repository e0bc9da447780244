/*
 * Keyboard-service click handler that starts MainPage through ActivityLauncher, doing exactly what
 * OpenMainPageListener does.
 */
package app.emoji.ui;

import android.view.View;

import com.renlelix.iphone8.keyboard.emoji.MainPage;
import com.renlelix.iphone8.keyboard.emoji.SimpleIME;

import app.emoji.ui.util.ActivityLauncher;

/** Second listener that opens the MainPage activity. */
public class OpenMainPageAltListener implements View.OnClickListener {
    public final SimpleIME ime;

    /**
     * The service reference is kept only to reach its application context.
     */
    public OpenMainPageAltListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View v) {
        ActivityLauncher.openActivity(ime.getApplicationContext(), MainPage.class);
    }
}
