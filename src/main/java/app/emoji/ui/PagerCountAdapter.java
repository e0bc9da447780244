package app.emoji.ui;

/**
 * Fragment pager adapter with a fixed page count.
 */
public class PagerCountAdapter extends b.n.a.r {
    public int count;

    public PagerCountAdapter(b.n.a.j fragmentManager, int count) {
        super(fragmentManager);
        this.count = count;
    }

    /**
     * Returns the count given at construction. The field is public and can be changed later.
     */
    @Override
    public int c() {
        return count;
    }
}
