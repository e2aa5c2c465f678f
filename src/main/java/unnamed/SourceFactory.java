package unnamed;

/**
 * Sources of declarations.
 */
public final class SourceFactory {
    private SourceFactory() {
    }

    /** Where the annotation was read. */
    public static SourceElement sourceOf(ParentContext annotation) {
        SourceElement source = annotation.getSource();
        // Never returns null: a missing source becomes SourceElement.NONE.
        return source != null ? source : SourceElement.NONE;
    }
}
