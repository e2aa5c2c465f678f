package unnamed;

/**
 * The serializer of kotlin.UInt. It has no primitive kind of its own.
 */
public final class UnsignedIntSerializer implements KSerializer<UnsignedInt> {
    public static final UnsignedIntSerializer INSTANCE = new UnsignedIntSerializer();
    /**
     * The serial name is the qualified Kotlin type name, shared by all calls.
     */
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.UInt", null);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
