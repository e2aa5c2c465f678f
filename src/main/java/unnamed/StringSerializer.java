package unnamed;

/**
 * The serializer of kotlin.String. It has no primitive kind of its own.
 */
public final class StringSerializer implements KSerializer<String> {
    /**
     * One shared instance; the serializer keeps no state.
     */
    public static final StringSerializer INSTANCE = new StringSerializer();
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.String", null);

    @Override
    public SerialDescriptor getDescriptor() {
        // Always the same descriptor object, so identity comparisons on it hold.
        return descriptor;
    }
}
