package unnamed;

/** Holds the handle of a loaded keyset. */
public final class KeysetHolder {
    /**
     * Set once at construction and never replaced.
     */
    private final PrimitiveSource handle;

    public KeysetHolder(PrimitiveSource handle) {
        this.handle = handle;
    }

    public PrimitiveSource getHandle() {
        return handle;
    }
}
