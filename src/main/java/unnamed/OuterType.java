package unnamed;

/**
 * An argument of a Java annotation.
 */
public interface OuterType {
}
