package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Deferred computations of lazily built Java declarations, chosen by kind: 11 gives the type of an
 * annotation (the type of its class, in the resolver context).
 */
public final class Compute implements Function0 {
    public final int kind;
    public final ResolverContext context;
    public final Object owner;
    public final boolean flag;

    public Compute(int kind, ResolverContext context, Object owner, boolean flag) {
        this.kind = kind;
        this.context = context;
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public Object invoke() {
        // Every kind takes this path; the owner must be a LazyTypeHolder or the cast throws.
        FqName fqName = ((LazyTypeHolder) owner).container;
        TypeRefBase type = context.classType(fqName);
        // A missing annotation class fails with an exception rather than giving a null type.
        if (type == null) {
            throw new IllegalStateException("Annotation class not found: " + fqName);
        }
        return type;
    }
}
