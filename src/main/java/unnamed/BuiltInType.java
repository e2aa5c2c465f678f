package unnamed;

/**
 * An extension field of the built-ins metadata: the message it extends and its field number.
 */
public final class BuiltInType {
    public final String containingType;
    public final RegisteredExtension extension;

    public BuiltInType(String containingType, int number) {
        this.containingType = containingType;
        // The descriptor carries only the field number. toString gives e.g. "Property#152".
        this.extension = new RegisteredExtension(containingType, new RegisteredExtension.Descriptor(number));
    }

    @Override
    public String toString() {
        return containingType + "#" + extension.descriptor.number;
    }
}
