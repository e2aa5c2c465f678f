package unnamed;

/**
 * A value that is provided later, once: provider is EmptySupplier.NULL_SUPPLIER until then, and
 * callback is what waits for it.
 */
public final class ProvideTarget {
    /**
     * Starts as NULL_SUPPLIER rather than null, so it can always be called.
     */
    public Action2 provider = EmptySupplier.NULL_SUPPLIER;
    public Callback callback;

    public ProvideTarget(Callback callback) {
        this.callback = callback;
    }
}
