package unnamed;

/**
 * The setter of a mutable property.
 */
public interface SetterRef extends FunctionRef {
    MutablePropertyRef getProperty();
}
