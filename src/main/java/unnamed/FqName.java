/*
 * A fully qualified name built around an FqNameUnsafe, which holds the string and does the name
 * arithmetic. It adds a lazily cached parent, and bases equality and hashing on the wrapped name.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;

public final class FqName {

    public static final FqName ROOT = new FqName("");

    /**
     * Filled in by child or by the first parent call; being transient, it is dropped by Java
     * serialization and recomputed by parent.
     */
    public transient FqName parent;
    public final FqNameUnsafe unsafe;

    public FqName(String fqName) {
        fqName.getClass();
        this.unsafe = new FqNameUnsafe(this, fqName);
    }

    public FqName(FqNameUnsafe unsafe) {
        this.unsafe = unsafe;
    }

    public FqName(FqNameUnsafe unsafe, FqName parent) {
        this.unsafe = unsafe;
        this.parent = parent;
    }

    public final FqName child(Name name) {
        name.getClass();
        // Passes this as the parent, so the child's parent call needs no string work.
        return new FqName(this.unsafe.child(name), this);
    }

    public final FqName parent() {
        FqName parent = this.parent;
        if (parent != null) {
            return parent;
        }
        FqNameUnsafe unsafe = this.unsafe;
        if (!unsafe.isRoot()) {
            FqName newParent = new FqName(unsafe.parentString());
            this.parent = newParent;
            return newParent;
        }
        // The root has no parent: the error is reported, and null is returned if reportError
        // returns.
        ErrorReporter.reportError("root");
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof FqName)) {
                return false;
            }
            FqNameUnsafe other = ((FqName) obj).unsafe;
            if (!Intrinsics.areEqual(this.unsafe, other)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.unsafe.fqName.hashCode();
    }

    @Override
    public final String toString() {
        return this.unsafe.toString();
    }
}
