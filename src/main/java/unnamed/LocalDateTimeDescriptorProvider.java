/*
 * A singleton that hands out one primitive serial descriptor named
 * "kotlinx.datetime.LocalDateTime". The descriptor is built once when the class loads.
 */
package unnamed;

public final class LocalDateTimeDescriptorProvider implements DescriptorOwner {
    public static final LocalDateTimeDescriptorProvider INSTANCE = new LocalDateTimeDescriptorProvider();
    public static final PrimitiveDescriptor descriptor;

    @Override
    public final SerialDescriptorRef getDescriptor() {
        return descriptor;
    }

    static {
        descriptor = Navigation.descriptorOf("kotlinx.datetime.LocalDateTime");
    }
}
