/*
 * Gives one shared instance whose getDescriptor returns a single static descriptor, named
 * kotlin.CharArray with kind LIST, the same object on every call.
 */
package unnamed;

/**
 * The serializer of kotlin.CharArray.
 */
public final class CharArraySerializer implements KSerializer<char[]> {
    public static final CharArraySerializer INSTANCE = new CharArraySerializer();
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.CharArray", SerialKind.LIST);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
