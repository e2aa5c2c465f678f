/*
 * Gives one shared instance whose getDescriptor returns a single static descriptor, named
 * kotlin.Byte with kind BYTE, the same object each call.
 */
package unnamed;

/**
 * The serializer of kotlin.Byte.
 */
public final class ByteSerializer implements KSerializer<Byte> {
    public static final ByteSerializer INSTANCE = new ByteSerializer();
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Byte", SerialKind.BYTE);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
