package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;

/** A dot-separated qualified name, possibly holding special segments; "" is the root. */
public final class FqNameUnsafe {
    private static final Name ROOT_NAME = Name.special("<root>");

    public final String fqName;
    /** The FqName this was made for, if any. */
    public transient FqName safe;

    public FqNameUnsafe(FqName safe, String fqName) {
        this.fqName = fqName;
        this.safe = safe;
    }

    public FqNameUnsafe(String fqName) {
        this(null, fqName);
    }

    public boolean isRoot() {
        return fqName.isEmpty();
    }

    /** The name without its last segment: "a.b.c" gives "a.b", "a" gives the root "". */
    public String parentString() {
        int dot = fqName.lastIndexOf('.');
        return dot < 0 ? "" : fqName.substring(0, dot);
    }

    public FqNameUnsafe child(Name name) {
        // A child of the root gets no leading dot: "" with b gives "b", while "a" with b gives
        // "a.b".
        String child = isRoot() ? name.asString() : fqName + "." + name.asString();
        return new FqNameUnsafe(child);
    }

    /** The last segment; the root's is the special name "<root>". */
    public Name shortName() {
        if (isRoot()) {
            return ROOT_NAME;
        }
        int dot = fqName.lastIndexOf('.');
        // This takes the text after the last dot: "a.b.c" gives "c", and "a" gives "a".
        return Name.identifier(dot < 0 ? fqName : fqName.substring(dot + 1));
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hashCode use fqName only; safe is ignored.
        return this == other || other instanceof FqNameUnsafe && fqName.equals(((FqNameUnsafe) other).fqName);
    }

    @Override
    public int hashCode() {
        return fqName.hashCode();
    }

    @Override
    public String toString() {
        // The root prints as "<root>", not as an empty string.
        return isRoot() ? ROOT_NAME.asString() : fqName;
    }
}
