/*
 * Gives one shared instance whose getDescriptor returns a single static descriptor, named
 * kotlin.IntArray with kind LIST, the same object on every call.
 */
package unnamed;

/**
 * The serializer of kotlin.IntArray.
 */
public final class IntArraySerializer implements KSerializer<int[]> {
    public static final IntArraySerializer INSTANCE = new IntArraySerializer();
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.IntArray", SerialKind.LIST);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
