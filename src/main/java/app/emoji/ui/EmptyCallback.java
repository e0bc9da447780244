package app.emoji.ui;

public class EmptyCallback extends c.e.b.b.a.s.a_2 {
    /**
     * The body is empty, so calling this has no effect.
     */
    @Override
    public void a() {
    }
}
