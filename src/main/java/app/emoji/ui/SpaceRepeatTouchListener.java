package app.emoji.ui;

import android.view.MotionEvent;
import android.view.View;

import com.renlelix.iphone8.keyboard.emoji.SimpleIME;

/**
 * View.OnTouchListener — long-press on space key starts a self-rescheduling
 * commits-space Runnable. Up or cancel removes callback.
 */
public class SpaceRepeatTouchListener implements View.OnTouchListener {
    public final SimpleIME ime;

    public SpaceRepeatTouchListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // One space is committed at once, then one more every 100 ms.
        if (action == MotionEvent.ACTION_DOWN) {
            // A repeat still running from an earlier press, here or on another key, stops first.
            ime.handler.removeCallbacks(ime.repeatRunnable);
            ime.repeatRunnable = new Runnable() {
                @Override
                public void run() {
                    SimpleIME.currentInputConnection.commitText(" ", 1);
                    ime.handler.postDelayed(this, 100L);
                }
            };
            ime.repeatRunnable.run();
            return true;
        }
        // Only ACTION_UP and ACTION_CANCEL remove the repeating callback. Other actions return
        // false.
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            return false;
        }
        ime.handler.removeCallbacks(ime.repeatRunnable);
        return true;
    }
}
