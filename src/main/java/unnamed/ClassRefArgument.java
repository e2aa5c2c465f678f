package unnamed;

/**
 * An annotation argument that refers to a class by name.
 */
public final class ClassRefArgument extends AnnotationValue {
    public final String className;

    public ClassRefArgument(String className) {
        // The name is passed to the AnnotationValue base as well.
        super(className);
        this.className = className;
    }
}
