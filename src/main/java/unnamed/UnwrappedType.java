package unnamed;

/**
 * A type that is already unwrapped.
 */
public abstract class UnwrappedType extends TypeRef {
    /**
     * Final, so no subclass of this class can unwrap to another type.
     */
    @Override
    public final UnwrappedType unwrap() {
        return this;
    }
}
