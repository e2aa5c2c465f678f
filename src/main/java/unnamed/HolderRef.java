package unnamed;

/**
 * Refers to the slot that a deferred action updates.
 */
public final class HolderRef {
    /**
     * Mutable, so the deferred action can replace what it holds.
     */
    public Object slot;

    public HolderRef(Object slot) {
        this.slot = slot;
    }
}
