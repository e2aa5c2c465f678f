package unnamed;

/**
 * The getter of a property.
 */
public interface GetterRef extends FunctionRef {
    /**
     * The property whose getter this is.
     */
    PropertyRef getProperty();
}
