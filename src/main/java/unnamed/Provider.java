package unnamed;

/**
 * Hands out a value on request.
 */
public interface Provider {
    /**
     * The value handed out for each call.
     */
    ProvidedValue get();
}
