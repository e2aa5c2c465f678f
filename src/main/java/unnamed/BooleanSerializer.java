/*
 * Gives one shared instance whose getDescriptor returns a single static descriptor, named
 * kotlin.Boolean with kind BOOLEAN, the same object on every call.
 */
package unnamed;

/**
 * The serializer of kotlin.Boolean.
 */
public final class BooleanSerializer implements KSerializer<Boolean> {
    public static final BooleanSerializer INSTANCE = new BooleanSerializer();
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Boolean", SerialKind.BOOLEAN);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
