package unnamed;

/**
 * A package of the type model.
 */
public interface PackageRef {
}
