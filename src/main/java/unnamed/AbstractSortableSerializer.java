package unnamed;

/**
 * The serializer of kotlin.Comparable. It has no primitive kind of its own.
 */
public final class AbstractSortableSerializer implements KSerializer<AbstractSortable> {
    public static final AbstractSortableSerializer INSTANCE = new AbstractSortableSerializer();
    /**
     * Serial name kotlin.Comparable; the null argument leaves its kind unset.
     */
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Comparable", null);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
