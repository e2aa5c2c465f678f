package unnamed;

/**
 * An annotation argument that is itself an annotation.
 */
public final class AnnotationArgument extends AnnotationValue {
    public final AnnotationData annotation;

    public AnnotationArgument(AnnotationData annotation) {
        // The superclass holds the same annotation, so getValue returns it.
        super(annotation);
        this.annotation = annotation;
    }
}
