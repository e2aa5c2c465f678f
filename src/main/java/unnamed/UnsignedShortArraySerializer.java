package unnamed;

/**
 * The serializer of kotlin.UShortArray. It has no primitive kind of its own.
 */
public final class UnsignedShortArraySerializer implements KSerializer<UnsignedShortArray> {
    public static final UnsignedShortArraySerializer INSTANCE = new UnsignedShortArraySerializer();
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.UShortArray", SerialKind.LIST);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
