package unnamed;

/**
 * What a metadata type is built on: a class, a type alias or a type parameter.
 */
public interface TypeConstructorRef {
}
