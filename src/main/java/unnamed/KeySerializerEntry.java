package unnamed;

/**
 * The serializer registered for one key class.
 */
public final class KeySerializerEntry {
    public final Class keyClass;
    public final SerializerLambda function;

    /**
     * Registered per key class, like KeyManagerEntry, not per type URL.
     */
    public KeySerializerEntry(Class keyClass, SerializerLambda function) {
        this.keyClass = keyClass;
        this.function = function;
    }
}
