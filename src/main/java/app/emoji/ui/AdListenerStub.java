package app.emoji.ui;

public class AdListenerStub extends c.e.b.b.a.c_2 {
    /**
     * Errors passed to this callback are ignored and nothing is retried.
     */
    @Override
    public void c(c.e.b.b.a.m error) {}
}
