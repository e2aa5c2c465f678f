package unnamed;

/**
 * An element of a list of type references that is resolved before use.
 */
public interface TypeRefLike {
}
