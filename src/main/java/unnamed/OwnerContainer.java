package unnamed;

/**
 * A declaration read from metadata that holds members (a class or a package part): annotations of
 * its members are loaded through it.
 */
public interface OwnerContainer extends Declaration {
}
