package com.renlelix.iphone8.keyboard.emoji;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Starts SimpleIME the way Android does, typing into an EditText through its input connection. */
public class ImeHarness {
    public final Application app = RuntimeEnvironment.getApplication();
    public final SimpleIME ime;
    public final EditText editor = new EditText(app);
    public final EditorInfo info = new EditorInfo();

    public ImeHarness() {
        this(EditorInfo.IME_ACTION_UNSPECIFIED);
    }

    public ImeHarness(int imeOptions) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.kbd),
                new ShadowMediaPlayer.MediaInfo(50, 0));
        ime = Robolectric.buildService(SimpleIME.class).create().get();
        ime.onCreateInputView();
        // The input view in a window of its own, full width, as high as it needs, like the IME's window.
        WindowManager.LayoutParams window = new WindowManager.LayoutParams();
        window.height = WindowManager.LayoutParams.WRAP_CONTENT;
        ((WindowManager) ime.getSystemService(Context.WINDOW_SERVICE)).addView(ime.inputView, window);
        editor.setImeOptions(imeOptions);
        ((InputMethodService.InputMethodImpl) ime.onCreateInputMethodInterface()).startInput(editor.onCreateInputConnection(info), info);
        ime.onStartInputView(info, false);
    }

    float x, y;

    /** A finger down on the centre of the shown page's key with this code, once the window is laid out. */
    public ImeHarness press(int code) {
        shadowOf(getMainLooper()).idle();
        for (Keyboard.Key k : SimpleIME.customKeyboardView.getKeyboard().getKeys()) {
            if (k.codes[0] == code) {
                x = k.x + k.width / 2f;
                y = k.y + k.height / 2f;
                return touch(MotionEvent.ACTION_DOWN);
            }
        }
        throw new AssertionError("no key " + code);
    }

    public ImeHarness lift() {
        return touch(MotionEvent.ACTION_UP);
    }

    ImeHarness touch(int action) {
        long now = SystemClock.uptimeMillis();
        SimpleIME.customKeyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        return this;
    }

    /** Each key touched and let go, as KeyboardView sees a tap. */
    public ImeHarness key(int... codes) {
        for (int code : codes) {
            press(code).lift();
        }
        return this;
    }

    public String text() {
        return editor.getText().toString();
    }

    public Intent nextStartedActivity() {
        return shadowOf(app).getNextStartedActivity();
    }
}
