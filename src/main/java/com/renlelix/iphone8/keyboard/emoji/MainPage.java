/*
 * Wires the home screen so that each button id in BUTTONS opens the activity at the same index in
 * SCREENS, and the rate button asks the Play in-app review API for a review flow. The two arrays
 * must keep the same length and order, because a longer BUTTONS would throw
 * ArrayIndexOutOfBoundsException on SCREENS. TaskCallback receives the result of that request and
 * reads the reviewManager field that the click has just set.
 */
package com.renlelix.iphone8.keyboard.emoji;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.emoji.ui.SaveCompleteListener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

/** The home screen: a button for each of the app's screens and one to rate the app. */
public class MainPage extends AppCompatActivity {
    public static final int[] BUTTONS = {R.id.btn_theme, R.id.btn_photo, R.id.btn_key_icon, R.id.btn_hot_keys,
            R.id.btn_languages, R.id.btn_setting, R.id.btn_add_status};
    public static final Class<?>[] SCREENS = {Theme.class, Photo.class, KeyIcon.class, HotKeys.class,
            Languages.class, KeyboardSetting.class, AddStatus.class};
    public ReviewManager reviewManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_page);
        for (int i = 0; i < BUTTONS.length; i++) {
            // The screen is copied into a local because a lambda can capture only an effectively
            // final value, not the loop counter i.
            Class<?> screen = SCREENS[i];
            findViewById(BUTTONS[i]).setOnClickListener(v -> startActivity(new Intent(this, screen)));
        }
        findViewById(R.id.btn_rate).setOnClickListener(v -> {
            // A new manager is created on every tap and stored in the field that TaskCallback
            // reads.
            reviewManager = ReviewManagerFactory.create(this);
            reviewManager.requestReviewFlow().addOnCompleteListener(new TaskCallback());
        });
    }

    /** Launches the review flow once the request for it has come back. */
    public class TaskCallback implements OnCompleteListener<ReviewInfo> {
        @Override
        public void onComplete(Task<ReviewInfo> task) {
            // launchReviewFlow is called only with the ReviewInfo of a successful task; a failed
            // request shows a toast instead.
            if (task.isSuccessful()) {
                // SaveCompleteListener is handed this callback object, not the activity.
                reviewManager.launchReviewFlow(MainPage.this, task.getResult()).addOnCompleteListener(new SaveCompleteListener(this));
            } else {
                Toast.makeText(MainPage.this, "Rating is not available now", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
