package unnamed;

/**
 * Visits declarations; each kind has its own method.
 */
public interface Visitor {
    /**
     * Returns whatever this visitor computes for the parameter, given the caller's data.
     */
    Object visitValueParameter(ValueParameterDescriptor descriptor, Object data);
}
