/*
 * Gives one shared instance whose getDescriptor returns a single static descriptor, named
 * kotlin.Int with kind INT, the same object each call.
 */
package unnamed;

/**
 * The serializer of kotlin.Int.
 */
public final class IntSerializer implements KSerializer<Integer> {
    public static final IntSerializer INSTANCE = new IntSerializer();
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Int", SerialKind.INT);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
