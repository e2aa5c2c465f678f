package unnamed;

/**
 * Serializer of values of type T, with the descriptor of their serial form.
 */
public interface KSerializer<T> extends DescriptorOwner {
    /**
     * Redeclared here with SerialDescriptor as the result type.
     */
    @Override
    SerialDescriptor getDescriptor();
}
