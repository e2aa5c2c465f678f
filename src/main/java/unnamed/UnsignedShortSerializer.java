package unnamed;

/**
 * The serializer of kotlin.UShort. It has no primitive kind of its own.
 */
public final class UnsignedShortSerializer implements KSerializer<UnsignedShort> {
    public static final UnsignedShortSerializer INSTANCE = new UnsignedShortSerializer();
    /**
     * The serial name is the qualified Kotlin type name, shared by all calls.
     */
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.UShort", null);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
