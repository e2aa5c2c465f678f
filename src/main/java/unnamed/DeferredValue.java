/*
 * Supplies a value on demand: each get call wraps the owner and the stored source in a new
 * DependencyScopeContainer and returns what the owner's container converts it from.
 */
package unnamed;

public final class DeferredValue implements ValueSupplier3 {
    public final CommonHelpers source;
    public final DependencyOwner owner;

    public DeferredValue(CommonHelpers source, DependencyOwner dependencyOwner) {
        this.source = source;
        this.owner = dependencyOwner;
    }

    @Override // unnamed.ValueSupplier
    public final Object get() {
        DependencyOwner dependencyOwner = this.owner;
        return dependencyOwner.container.convert(new DependencyScopeContainer(dependencyOwner, this.source));
    }
}
