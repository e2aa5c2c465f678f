package unnamed;

/**
 * Read-only list whose elements a subclass keeps; copyTo copies them into an array.
 */
public abstract class ImmutableListBase extends ImmutableList {
    public ImmutableListBase() {
        // Every list built on this base has kind 0.
        super(0);
    }

    /** Copies the elements into target from index 0 and returns how many were written. */
    public int copyTo(Object[] target) {
        // Same as copyInto; target needs room for size() elements.
        return copyInto(target);
    }

    @Override
    public int copyInto(Object[] target) {
        return super.copyInto(target);
    }
}
