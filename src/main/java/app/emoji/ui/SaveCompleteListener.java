/*
 * Completion listener for a Play services Task<Void> that ignores the outcome. The callback passed
 * in is not stored.
 */
package app.emoji.ui;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.renlelix.iphone8.keyboard.emoji.MainPage;

/**
 * No-op completion listener for a Void task.
 */
public class SaveCompleteListener implements OnCompleteListener<Void> {
    public SaveCompleteListener(MainPage.TaskCallback callback) {}

    @Override
    public void onComplete(Task<Void> task) {}
}
