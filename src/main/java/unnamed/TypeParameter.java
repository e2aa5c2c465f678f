package unnamed;

/**
 * A type parameter of a classifier in the type model.
 */
public interface TypeParameter {
}
