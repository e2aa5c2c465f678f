package unnamed;

/**
 * A reference to a property that can be set.
 */
public interface MutablePropertyRef extends PropertyRef {
    /**
     * The one member added to PropertyRef is the property's setter.
     */
    SetterRef getSetter();
}
