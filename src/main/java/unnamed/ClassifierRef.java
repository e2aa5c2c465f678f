package unnamed;

/**
 * A classifier known only by its name (a type alias).
 */
public class ClassifierRef implements KotlinClassifier {
    /**
     * No equals, so refs with the same name are distinct.
     */
    public final FqName fqName;

    public ClassifierRef(FqName fqName) {
        this.fqName = fqName;
    }

    @Override
    public String toString() {
        return fqName.toString();
    }
}
