/*
 * Gives one shared instance whose getDescriptor returns a single static descriptor, named
 * kotlin.String with kind STRING, the same object on every call.
 */
package unnamed;

/**
 * The serializer of kotlin.String.
 */
public final class StringSerializer implements KSerializer<String> {
    public static final StringSerializer INSTANCE = new StringSerializer();
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.String", SerialKind.STRING);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
