package unnamed;

/**
 * What a type is built on: a class or a type parameter.
 */
public interface KotlinClassifier {
}
