package unnamed;

/**
 * The serializer of kotlin.UIntArray. It has no primitive kind of its own.
 */
public final class UnsignedIntArraySerializer implements KSerializer<UnsignedIntArray> {
    public static final UnsignedIntArraySerializer INSTANCE = new UnsignedIntArraySerializer();
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.UIntArray", SerialKind.LIST);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
