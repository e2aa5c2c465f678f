package unnamed;

/**
 * A classifier of the type model: a class, an interface or a type parameter that types are built on.
 */
public interface Classifier {
}
