/*
 * Names a Descriptor kind; two kinds are equal exactly when their names are equal, and hashCode
 * and toString also use the name.
 */
package unnamed;

import java.util.Objects;

/**
 * The kind of a Descriptor, by name.
 */
public class TypeKind {
    public final String name;

    public TypeKind(String name) {
        this.name = name;
    }

    /**
     * Equality that accepts null: two nulls are equal, a single null is not, and otherwise
     * first.equals(second) decides.
     */
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TypeKind && ((TypeKind) other).name.equals(name);
    }

    @Override
    public String toString() {
        return name;
    }
}
