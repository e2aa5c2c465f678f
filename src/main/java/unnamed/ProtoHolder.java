/*
 * A singleton whose getDescriptor returns whatever its lazy provider yields, cast to a serial
 * descriptor reference.
 */
package unnamed;

public final class ProtoHolder implements DescriptorOwner {
    public static final ProtoHolder INSTANCE = new ProtoHolder();
    public final LazyProvider provider = new LazyProvider();

    @Override
    public final SerialDescriptorRef getDescriptor() {
        return (SerialDescriptorRef) provider.get();
    }
}
