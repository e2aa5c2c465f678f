package unnamed;

/**
 * What a type is built on: its classifier.
 */
public interface ElementTypeConstructor {
    Classifier getClassifier();
}
