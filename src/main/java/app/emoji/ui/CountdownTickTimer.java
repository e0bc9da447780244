/*
 * Countdown timer whose only effect is to write the remaining whole seconds, wrapped to 0–59, into
 * the service's digitPressCount on each tick.
 */
package app.emoji.ui;

import android.os.CountDownTimer;

import com.renlelix.iphone8.keyboard.emoji.SimpleIME;

/**
 * CountDownTimer subclass — updates ime.digitPressCount with seconds mod 60.
 */
public class CountdownTickTimer extends CountDownTimer {
    public final SimpleIME ime;

    public CountdownTickTimer(SimpleIME ime, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.ime = ime;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction and the modulo wraps, so 65,400 ms left gives 65
        // seconds, stored as 5.
        int seconds = (int) (millisUntilFinished / 1000);
        ime.digitPressCount = seconds % 60;
    }
}
