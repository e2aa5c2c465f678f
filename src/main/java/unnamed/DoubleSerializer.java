/*
 * Gives one shared instance whose getDescriptor returns a single static descriptor, named
 * kotlin.Double with kind DOUBLE, the same object on every call.
 */
package unnamed;

/**
 * The serializer of kotlin.Double.
 */
public final class DoubleSerializer implements KSerializer<Double> {
    public static final DoubleSerializer INSTANCE = new DoubleSerializer();
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Double", SerialKind.DOUBLE);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
