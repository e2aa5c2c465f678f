/*
 * Gives one shared instance whose getDescriptor returns a single static descriptor, named
 * kotlin.BooleanArray with kind LIST, the same object on every call.
 */
package unnamed;

/**
 * The serializer of kotlin.BooleanArray.
 */
public final class BooleanArraySerializer implements KSerializer<boolean[]> {
    public static final BooleanArraySerializer INSTANCE = new BooleanArraySerializer();
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.BooleanArray", SerialKind.LIST);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
