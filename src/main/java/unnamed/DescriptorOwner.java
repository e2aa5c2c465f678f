package unnamed;

/**
 * Anything that exposes the descriptor of its serial form.
 */
public interface DescriptorOwner {
    SerialDescriptorRef getDescriptor();
}
