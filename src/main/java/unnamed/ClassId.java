package unnamed;

/**
 * Identifies a class: its package, its name relative to the package (outer classes first, dot
 * separated) and whether it is local.
 */
public final class ClassId {
    public final FqName packageFqName;
    public final FqName relativeClassName;
    public final boolean local;

    public ClassId(FqName packageFqName, FqName relativeClassName, boolean local) {
        this.packageFqName = packageFqName;
        this.relativeClassName = relativeClassName;
        this.local = local;
    }

    public FqName getPackageFqName() {
        return packageFqName;
    }

    /** The JVM binary name, e.g. "kotlin.collections.Map$Entry". */
    public String binaryName() {
        // For example, package "kotlin.collections" with relative name "Map.Entry" gives
        // "kotlin.collections.Map$Entry".
        String packageName = packageFqName.toString();
        String relative = relativeClassName.toString().replace('.', '$');
        // An empty package gives the relative name alone, with no leading dot.
        return packageName.isEmpty() ? relative : packageName + "." + relative;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ClassId)) {
            return false;
        }
        ClassId id = (ClassId) other;
        // local counts, so a local id and a non-local id with the same names are unequal.
        return packageFqName.equals(id.packageFqName) && relativeClassName.equals(id.relativeClassName) && local == id.local;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals.
        return (packageFqName.hashCode() * 31 + relativeClassName.hashCode()) * 31 + (local ? 1 : 0);
    }

    @Override
    public String toString() {
        String packageName = packageFqName.toString().replace('.', '/');
        // Slash-separated package, but nested names keep their dots, e.g.
        // "kotlin/collections/Map.Entry".
        return (packageName.isEmpty() ? "" : packageName + "/") + relativeClassName;
    }

    /** True when the class is nested in another class (its relative name has a dot). */
    public boolean isNested() {
        return relativeClassName.toString().indexOf('.') >= 0;
    }
}
