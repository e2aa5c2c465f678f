package unnamed;

/** A built-in class, by its qualified name. */
public final class BuiltinClassName {
    public final FqName qualifiedName;

    public BuiltinClassName(String qualifiedName) {
        // The dotted name is wrapped in an FqName once, at construction.
        this.qualifiedName = new FqName(qualifiedName);
    }
}
