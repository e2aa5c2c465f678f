package unnamed;

/**
 * The primitive constructor registered for one parameter or key class.
 */
public final class KeyManagerEntry {
    public final Class keyClass;
    public final SerializerLambda function;

    /**
     * Registered per class, not per type URL as parsers are.
     */
    public KeyManagerEntry(Class keyClass, SerializerLambda function) {
        this.keyClass = keyClass;
        this.function = function;
    }
}
