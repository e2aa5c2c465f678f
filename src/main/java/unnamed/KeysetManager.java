package unnamed;

/** The keyset a {@link ViewPort} loaded or created; {@link #delegate} holds its handle. */
public final class KeysetManager {
    /**
     * Declared as Object, though the constructor always takes a KeysetHolder.
     */
    public final Object delegate;

    public KeysetManager(KeysetHolder delegate) {
        this.delegate = delegate;
    }
}
