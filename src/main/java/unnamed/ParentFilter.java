package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Tests package names against a package; kind 1: whether a name lies right under it (is a
 * non-root name whose parent is the package).
 */
public final class ParentFilter implements Function1<Object, Boolean> {
    public final FqName fqName;
    public final int kind;

    public ParentFilter(FqName fqName, int kind) {
        this.fqName = fqName;
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Object value) {
        FqName name = (FqName) value;
        // The root is checked first because it has no parent. For package a.b this accepts a.b.c,
        // but not a.b itself or a.b.c.d.
        return !name.unsafe.isRoot() && fqName.equals(name.parent());
    }
}
