/*
 * Click handler on the keyboard panel that starts the Languages activity through ActivityLauncher.
 */
package app.emoji.ui;

import android.view.View;

import com.renlelix.iphone8.keyboard.emoji.Languages;
import com.renlelix.iphone8.keyboard.emoji.SimpleIME;
import app.emoji.ui.util.ActivityLauncher;

/**
 * Opens Languages activity from the keyboard panel.
 */
public class LanguagesOpenClickListener implements View.OnClickListener {
    public final SimpleIME ime;

    public LanguagesOpenClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View v) {
        // Started from the held service's application context. The clicked view is not used.
        ActivityLauncher.openActivity(ime.getApplicationContext(), Languages.class);
    }
}
