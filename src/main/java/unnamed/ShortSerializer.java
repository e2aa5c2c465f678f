/*
 * Gives one shared instance whose getDescriptor returns a single static descriptor, named
 * kotlin.Short with kind SHORT, the same object each call.
 */
package unnamed;

/**
 * The serializer of kotlin.Short.
 */
public final class ShortSerializer implements KSerializer<Short> {
    public static final ShortSerializer INSTANCE = new ShortSerializer();
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Short", SerialKind.SHORT);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
