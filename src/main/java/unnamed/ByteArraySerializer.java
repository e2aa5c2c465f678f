/*
 * Gives one shared instance whose getDescriptor returns a single static descriptor, named
 * kotlin.ByteArray with kind LIST, the same object on every call.
 */
package unnamed;

/**
 * The serializer of kotlin.ByteArray.
 */
public final class ByteArraySerializer implements KSerializer<byte[]> {
    public static final ByteArraySerializer INSTANCE = new ByteArraySerializer();
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.ByteArray", SerialKind.LIST);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
