package unnamed;

/**
 * What a scope finds under a classifier name: a class or a type alias.
 */
public interface ClassifierResult {
}
