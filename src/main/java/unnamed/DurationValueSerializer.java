package unnamed;

/**
 * The serializer of kotlin.time.Duration. It has no primitive kind of its own.
 */
public final class DurationValueSerializer implements KSerializer<DurationValue> {
    public static final DurationValueSerializer INSTANCE = new DurationValueSerializer();
    /**
     * The kind is null; the descriptor carries only the serial name.
     */
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.time.Duration", null);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
