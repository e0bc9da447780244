package app.emoji.ui;

import c.e.b.b.a.a0.b_2;

public class AdLoaderCallback extends b_2 {
    @Override
    public void a(c.e.b.b.a.m p0) {
        // Sets the shared static to null on this path.
        c.e.b.c.a_2.b_4 = null;
    }

    @Override
    public void b(Object p0) {
        // The argument must be a c.e.b.b.a.a0.a_2, or the cast throws.
        c.e.b.c.a_2.b_4 = (c.e.b.b.a.a0.a_2) p0;
    }
}
