package app.emoji.ui;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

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
        if (action == MotionEvent.ACTION_DOWN) {
            // A repeat still running from an earlier press, here or on another key, stops first.
            ime.handler.removeCallbacks(ime.repeatRunnable);
            ime.repeatRunnable = new Runnable() {
                @Override
                public void run() {
                    int actionId = ime.getCurrentInputEditorInfo().imeOptions & EditorInfo.IME_MASK_ACTION;
                    // Go, search and send run the editor action instead of an enter key.
                    if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND) {
                        ime.sendDefaultEditorAction(true);
                    } else {
                        SimpleIME.currentInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                    }
                    // Repeats every 100 ms until ACTION_UP or ACTION_CANCEL removes the callback.
                    ime.handler.postDelayed(this, 100L);
                }
            };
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
