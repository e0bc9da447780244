/*
 * Uses Robolectric to launch SplashActivity and the activity it starts, drawing each window's
 * decor view to a PNG under target/screens/. It then sets SimpleIME as both the enabled and the
 * default input method and runs the same launch again. Finally it renders the keyboard's input
 * view from a fresh ImeHarness. open() follows the launch chain one step, and save() draws any
 * view into an ARGB_8888 bitmap of the view's own size and prints where it went.
 */
package com.renlelix.iphone8.keyboard.emoji;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Starts the app and the keyboard the way Android does and saves each screen under target/screens/. Not a test. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        open();
        // The input method id in package/.Class short component form, written to both secure
        // settings.
        String ime = "com.renlelix.iphone8.keyboard.emoji/.SimpleIME";
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "enabled_input_methods", ime);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "default_input_method", ime);
        open();
        View v = new ImeHarness().ime.inputView;
        // Draining the main looper lets posted layout work finish before the view is drawn.
        shadowOf(getMainLooper()).idle();
        save("SimpleIME", v);
    }

    // Starts SplashActivity, then the screen it starts.
    static void open() throws Exception {
        Activity splash = Robolectric.setupActivity(SplashActivity.class);
        save("SplashActivity", splash.getWindow().getDecorView());
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Replaying the started intent through buildActivity gives the next screen the same
        // extras; a NullPointerException follows if the splash started nothing or used an intent
        // without a component.
        Activity a = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        save(a.getClass().getSimpleName(), a.getWindow().getDecorView());
    }

    static void save(String name, View v) throws Exception {
        // createBitmap throws for a zero width or height, so the view must already be laid out.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        File f = new File("target/screens/" + name + ".png");
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            // The quality value 100 has no effect for PNG, which is lossless.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + name + " (" + v.getWidth() + "x" + v.getHeight() + "): " + f);
    }
}
