package unnamed;

/**
 * The serializer of kotlin.Nothing. It has no primitive kind of its own.
 */
public final class VoidSerializer implements KSerializer<Void> {
    /**
     * The class holds no instance state, so callers share this one.
     */
    public static final VoidSerializer INSTANCE = new VoidSerializer();
    /**
     * Kind is null because kotlin.Nothing has no primitive kind.
     */
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Nothing", null);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
