/*
 * A singleton whose getDescriptor always returns one shared primitive descriptor, registered under
 * the kotlinx-datetime Instant name.
 */
package unnamed;

public final class InstantSerializer implements DescriptorOwner {
    public static final InstantSerializer INSTANCE = new InstantSerializer();
    public static final PrimitiveDescriptor descriptor = Navigation.descriptorOf("kotlinx.datetime.Instant");

    @Override
    public final SerialDescriptorRef getDescriptor() {
        return descriptor;
    }
}
