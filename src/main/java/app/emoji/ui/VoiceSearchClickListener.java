/*
 * Opens the VoiceSearch activity when the view is clicked, starting it through ActivityLauncher
 * from the keyboard service it holds.
 */
package app.emoji.ui;

import android.view.View;

import app.emoji.ui.util.ActivityLauncher;

import com.renlelix.iphone8.keyboard.emoji.SimpleIME;
import com.renlelix.iphone8.keyboard.emoji.VoiceSearch;

public class VoiceSearchClickListener implements View.OnClickListener {
    public final SimpleIME ime;

    public VoiceSearchClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View v) {
        // The application context is passed, not the service itself.
        ActivityLauncher.openActivity(this.ime.getApplicationContext(), VoiceSearch.class);
    }
}
