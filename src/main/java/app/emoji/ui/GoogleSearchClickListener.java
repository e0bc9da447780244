/*
 * Opens SettingsHolder's homeUrl in whatever app handles ACTION_VIEW, launched from the
 * input-method service.
 */
package app.emoji.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.emoji.ui.config.SettingsHolder;

import com.renlelix.iphone8.keyboard.emoji.SimpleIME;

/** Search button: opens the home URL in a browser from the keyboard service. */
public class GoogleSearchClickListener implements View.OnClickListener {
    public final SimpleIME ime;

    public GoogleSearchClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SettingsHolder.settings.homeUrl));
        // The service's application context has no activity task, so startActivity needs a new
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ime.getApplicationContext().startActivity(intent);
    }
}
