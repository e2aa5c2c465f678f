package unnamed;

/**
 * A value of an annotation argument; this form holds a nested annotation.
 */
public class AnnotationValue {
    public final Object value;

    public AnnotationValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        // A null value prints as "null" instead of throwing.
        return String.valueOf(value);
    }
}
