/*
 * Toggles the on-screen keyboard whenever the view it is attached to is clicked, using the input
 * method service obtained from the keyboard service passed to its constructor.
 */
package app.emoji.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.renlelix.iphone8.keyboard.emoji.SimpleIME;

public class InputToggleClickListener implements View.OnClickListener {
    public final SimpleIME ime;

    public InputToggleClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View v) {
        ((InputMethodManager) this.ime.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
