package unnamed;

/** A pool that keeps up to capacity arrays for reuse. */
public final class ArrayPool {
    /**
     * The most arrays the pool keeps.
     */
    public final int capacity;

    public ArrayPool(int capacity) {
        this.capacity = capacity;
    }
}
