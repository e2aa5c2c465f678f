package unnamed;

/**
 * Filter over an int mask, keyed by a bit index and an id; subclasses say when a mask matches.
 */
public abstract class BaseMaskFilter {
    public final int bitIndex;
    public final int id;

    public BaseMaskFilter(int bitIndex, int id) {
        this.bitIndex = bitIndex;
        this.id = id;
    }

    /**
     * The result is a boxed Boolean, and a null would fail when unboxed.
     */
    public abstract Boolean matches(int mask);
}
