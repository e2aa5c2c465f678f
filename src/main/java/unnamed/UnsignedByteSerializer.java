package unnamed;

/**
 * The serializer of kotlin.UByte. It has no primitive kind of its own.
 */
public final class UnsignedByteSerializer implements KSerializer<UnsignedByte> {
    public static final UnsignedByteSerializer INSTANCE = new UnsignedByteSerializer();
    /**
     * The serial name is the qualified Kotlin type name, shared by all calls.
     */
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.UByte", null);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
