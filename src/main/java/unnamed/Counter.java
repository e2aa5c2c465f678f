package unnamed;

/** A generation counter: listeners made for an older value are stale. */
public final class Counter {
    /**
     * Bump this to invalidate. A listener compares the value it saved with this one to find out
     * whether it is stale.
     */
    public long value;
}
