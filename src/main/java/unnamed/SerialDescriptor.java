package unnamed;

/**
 * Descriptor that a serializer exposes for the values it handles.
 */
public interface SerialDescriptor extends SerialDescriptorRef {
}
