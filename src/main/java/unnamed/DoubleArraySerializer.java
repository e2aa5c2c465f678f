/*
 * Gives one shared instance whose getDescriptor returns a single static descriptor, named
 * kotlin.DoubleArray with kind LIST, the same object on every call.
 */
package unnamed;

/**
 * The serializer of kotlin.DoubleArray.
 */
public final class DoubleArraySerializer implements KSerializer<double[]> {
    public static final DoubleArraySerializer INSTANCE = new DoubleArraySerializer();
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.DoubleArray", SerialKind.LIST);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
