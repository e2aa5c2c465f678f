package unnamed;

/**
 * The serializer of kotlin.ULongArray. It has no primitive kind of its own.
 */
public final class UnsignedLongArraySerializer implements KSerializer<UnsignedLongArray> {
    public static final UnsignedLongArraySerializer INSTANCE = new UnsignedLongArraySerializer();
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.ULongArray", SerialKind.LIST);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
