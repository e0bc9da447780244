package app.emoji.ui;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.renlelix.iphone8.keyboard.emoji.SimpleIME;

/**
 * Long-press autorepeat for enter — sends enter action OR KeyEvent.ENTER.
 */
public class EnterRepeatTouchListener implements View.OnTouchListener {
    public final SimpleIME ime;

    public EnterRepeatTouchListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action == 0) {
            // A repeat still running from an earlier press, here or on another key, stops first.
            ime.handler.removeCallbacks(ime.repeatRunnable);
            ime.repeatRunnable = new Runnable() {
                @Override
                public void run() {
                    // The low byte of imeOptions is the action id (IME_MASK_ACTION is 0xff).
                    int actionId = ime.getCurrentInputEditorInfo().imeOptions & 255;
                    // 2, 3 and 4 are IME_ACTION_GO, SEARCH and SEND. These run the editor action
                    // instead of an enter key.
                    if (actionId == 2 || actionId == 3 || actionId == 4) {
                        ime.sendDefaultEditorAction(true);
                    } else {
                        // 66 is KEYCODE_ENTER and action 0 is ACTION_DOWN.
                        SimpleIME.currentInputConnection.sendKeyEvent(new KeyEvent(0, 66));
                    }
                    // Repeats every 100 ms until ACTION_UP or ACTION_CANCEL (3) removes the callback.
                    ime.handler.postDelayed(this, 100L);
                }
            };
            ime.repeatRunnable.run();
            return true;
        }
        if (action != 1 && action != 3) {
            return false;
        }
        ime.handler.removeCallbacks(ime.repeatRunnable);
        return true;
    }
}
