package unnamed;

/**
 * A classifier that is a class (not a type alias).
 */
public class ResolvedClass extends ClassifierRef {
    public ResolvedClass(FqName fqName) {
        // Naming and identity come from the base classifier through fqName.
        super(fqName);
    }
}
