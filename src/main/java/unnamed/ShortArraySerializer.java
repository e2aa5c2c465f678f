/*
 * Gives one shared instance whose getDescriptor returns a single static descriptor, named
 * kotlin.ShortArray with kind LIST, the same object on every call.
 */
package unnamed;

/**
 * The serializer of kotlin.ShortArray.
 */
public final class ShortArraySerializer implements KSerializer<short[]> {
    public static final ShortArraySerializer INSTANCE = new ShortArraySerializer();
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.ShortArray", SerialKind.LIST);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
