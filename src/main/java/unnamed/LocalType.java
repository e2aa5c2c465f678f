package unnamed;

/**
 * A type declared locally.
 */
public abstract class LocalType extends UnwrappedType {
}
