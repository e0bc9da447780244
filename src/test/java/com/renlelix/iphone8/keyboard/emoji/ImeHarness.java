package com.renlelix.iphone8.keyboard.emoji;

import android.app.Application;
import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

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
        editor.setImeOptions(imeOptions);
        ((InputMethodService.InputMethodImpl) ime.onCreateInputMethodInterface()).startInput(editor.onCreateInputConnection(info), info);
        ime.onStartInputView(info, false);
    }

    /** One key as KeyboardView reports it: press, key, release. */
    public ImeHarness key(int... codes) {
        for (int code : codes) {
            ime.onPress(code);
            ime.onKey(code, new int[]{code});
            ime.onRelease(code);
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
