/*
 * Gives one shared instance whose getDescriptor returns a single static descriptor, named
 * kotlin.FloatArray with kind LIST, the same object on every call.
 */
package unnamed;

/**
 * The serializer of kotlin.FloatArray.
 */
public final class FloatArraySerializer implements KSerializer<float[]> {
    public static final FloatArraySerializer INSTANCE = new FloatArraySerializer();
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.FloatArray", SerialKind.LIST);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
