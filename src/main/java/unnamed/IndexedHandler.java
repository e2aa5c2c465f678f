package unnamed;

/** A handler that stands for one numbered case. */
public final class IndexedHandler {
    public final int index;

    public IndexedHandler(int index) {
        // The index is stored as given; no range is checked.
        this.index = index;
    }
}
