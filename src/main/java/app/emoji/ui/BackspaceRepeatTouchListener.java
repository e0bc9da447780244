package app.emoji.ui;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputConnection;

import com.renlelix.iphone8.keyboard.emoji.SimpleIME;

/**
 * Long-press autorepeat for backspace.
 * Deletes one char when the char before the cursor is an identifier start or
 * not left-to-right, otherwise two (e.g. half of a surrogate pair).
 */
public class BackspaceRepeatTouchListener implements View.OnTouchListener {
    public final SimpleIME ime;

    public BackspaceRepeatTouchListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // A repeat still running from an earlier press, here or on another key, stops first.
            ime.handler.removeCallbacks(ime.repeatRunnable);
            ime.repeatRunnable = new Runnable() {
                @Override
                public void run() {
                    InputConnection connection = SimpleIME.currentInputConnection;
                    // Reads a single UTF-16 unit before the cursor.
                    // The editor may return styled text, or null once its connection is inactive.
                    CharSequence charBefore = connection.getTextBeforeCursor(1, 0);
                    // When there is no text before the cursor, nothing is deleted, but the repeat
                    // still reschedules.
                    if (!TextUtils.isEmpty(charBefore)) {
                        char c = charBefore.charAt(0);
                        // Two units are removed only for a left-to-right char that is not an
                        // identifier start.
                        if (Character.isUnicodeIdentifierStart(c) || Character.getDirectionality(c) != Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                            SimpleIME.currentInputConnection.deleteSurroundingText(1, 0);
                        } else {
                            SimpleIME.currentInputConnection.deleteSurroundingText(2, 0);
                        }
                    }
                    // Runs again every 100 ms until ACTION_UP or ACTION_CANCEL removes the callback.
                    ime.handler.postDelayed(this, 100);
                }
            };
            // The first delete happens immediately on press, before any delay.
            ime.repeatRunnable.run();
            return true;
        }
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            return false;
        }
        ime.handler.removeCallbacks(ime.repeatRunnable);
        return true;
    }
}
