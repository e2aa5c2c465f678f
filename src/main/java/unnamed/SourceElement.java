package unnamed;

/**
 * Where a declaration comes from (a source file or class file); NONE when unknown.
 */
public interface SourceElement {
    /**
     * A single shared instance, so NONE can be compared by identity.
     */
    EmptySourceElement NONE = new EmptySourceElement();
}
