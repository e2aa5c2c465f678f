package unnamed;

/**
 * A type alias: the class it stands for.
 */
public interface TypeAliasDescriptor extends ClassifierResult {
    /**
     * The class the alias stands for.
     */
    ClassDescriptorBase getUnderlyingClass();
}
