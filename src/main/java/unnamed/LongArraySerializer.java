/*
 * Gives one shared instance whose getDescriptor returns a single static descriptor, named
 * kotlin.LongArray with kind LIST, the same object on every call.
 */
package unnamed;

/**
 * The serializer of kotlin.LongArray.
 */
public final class LongArraySerializer implements KSerializer<long[]> {
    public static final LongArraySerializer INSTANCE = new LongArraySerializer();
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.LongArray", SerialKind.LIST);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
