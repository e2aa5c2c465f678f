package unnamed;

/**
 * JVM type descriptors.
 */
public final class TypeNames {
    private TypeNames() {
    }

    /** The JVM descriptor of the class, e.g. "I" or "Ljava/lang/String;". */
    public static String descriptorOf(Class type) {
        // Delegates entirely, so any change to the descriptor format belongs in
        // DeclarationContainer.
        return DeclarationContainer.typeDescriptor(type);
    }
}
