package unnamed;

/**
 * An annotation argument that is a constant (number, string, boolean, char).
 */
public final class ConstantArgument extends AnnotationValue {
    public ConstantArgument(Object value) {
        // The constant goes to AnnotationValue unchanged.
        super(value);
    }
}
