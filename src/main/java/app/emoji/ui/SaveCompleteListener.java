package app.emoji.ui;

import com.renlelix.iphone8.keyboard.emoji.MainPage;

/**
 * No-op completion listener for a Void task.
 */
public class SaveCompleteListener implements c.e.b.d.a.h.a_2<Void> {
    public SaveCompleteListener(MainPage.TaskCallback callback) {}

    /**
     * The task result is ignored, so success and failure are handled the same way.
     */
    @Override
    public void a(c.e.b.d.a.h.r<Void> task) {}
}
