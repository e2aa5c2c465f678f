package unnamed;

/**
 * The serializer of kotlin.ULong. It has no primitive kind of its own.
 */
public final class UnsignedLongSerializer implements KSerializer<UnsignedLong> {
    public static final UnsignedLongSerializer INSTANCE = new UnsignedLongSerializer();
    /**
     * The serial name is the qualified Kotlin type name, shared by all calls.
     */
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.ULong", null);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
