/*
 * Gives one shared instance whose getDescriptor returns a single static descriptor, named
 * kotlin.Float with kind FLOAT, the same object each call.
 */
package unnamed;

/**
 * The serializer of kotlin.Float.
 */
public final class FloatSerializer implements KSerializer<Float> {
    public static final FloatSerializer INSTANCE = new FloatSerializer();
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Float", SerialKind.FLOAT);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
