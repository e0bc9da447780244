/*
 * Click handler that starts the AddStatus screen from the keyboard service through
 * ActivityLauncher.
 */
package app.emoji.ui;

import android.view.View;

import com.renlelix.iphone8.keyboard.emoji.AddStatus;
import com.renlelix.iphone8.keyboard.emoji.SimpleIME;
import app.emoji.ui.util.ActivityLauncher;

/**
 * Opens the AddStatus activity.
 */
public class AddStatusOpenClickListener implements View.OnClickListener {
    public final SimpleIME ime;

    public AddStatusOpenClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View v) {
        // The activity is started from the held service's application context. The clicked view is
        // not used.
        ActivityLauncher.openActivity(ime.getApplicationContext(), AddStatus.class);
    }
}
