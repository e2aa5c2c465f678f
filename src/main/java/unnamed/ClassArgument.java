package unnamed;

/**
 * An annotation argument that is a class (possibly an array class of some dimensions).
 */
public final class ClassArgument extends AnnotationValue {
    public final String className;
    public final int arrayDimensions;

    public ClassArgument(String className, int arrayDimensions) {
        // The name is passed to the AnnotationValue base as well.
        super(className);
        this.className = className;
        this.arrayDimensions = arrayDimensions;
    }
}
