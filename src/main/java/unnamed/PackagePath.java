/*
 * Wraps a dotted package name. Equality, hashing and text all come from the path string alone.
 */
package unnamed;

/**
 * A package's qualified name; child names a class or package inside it.
 */
public final class PackagePath {
    public final String path;

    public PackagePath(String path) {
        this.path = path;
    }

    public PackagePath child(IdentifierName name) {
        // From the empty root path a child is just the name ("util"). Otherwise a dot joins the
        // two, so "java" gives "java.util".
        return new PackagePath(path.isEmpty() ? name.text() : path + "." + name.text());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PackagePath && ((PackagePath) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path;
    }
}
