package unnamed;

/**
 * The shared parts member reading uses: the loader of annotations.
 */
public final class ReadComponents {
    /**
     * Shared by every member read with these components.
     */
    public final AnnotationSource annotationLoader;

    public ReadComponents(AnnotationSource annotationLoader) {
        this.annotationLoader = annotationLoader;
    }
}
