package unnamed;

/**
 * The classifiers of a package, by name.
 */
public interface NameScope {
    /**
     * location describes where the lookup is made.
     */
    ClassifierRef getClassifier(IdentifierName name, LookupSite location);
}
