package unnamed;

/**
 * Resolves the value on every get call rather than caching it, using the owner's container scoped
 * to this source.
 */
public final class DeferredValue implements ValueSupplier {
    public final Source source;
    public final DependencyOwner owner;

    public DeferredValue(Source source, DependencyOwner dependencyOwner) {
        this.source = source;
        this.owner = dependencyOwner;
    }

    @Override // unnamed.ValueSupplier
    public final Object get() {
        DependencyOwner dependencyOwner = this.owner;
        return dependencyOwner.container.resolve(new DependencyScopeContainer(dependencyOwner, this.source));
    }
}
