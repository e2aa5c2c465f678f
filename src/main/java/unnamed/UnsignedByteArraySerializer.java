package unnamed;

/**
 * The serializer of kotlin.UByteArray. It has no primitive kind of its own.
 */
public final class UnsignedByteArraySerializer implements KSerializer<UnsignedByteArray> {
    public static final UnsignedByteArraySerializer INSTANCE = new UnsignedByteArraySerializer();
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.UByteArray", SerialKind.LIST);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
