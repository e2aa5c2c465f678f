package unnamed;

/**
 * A reference to a callable: a function, a property or an accessor.
 */
public interface CallableRef {
}
