/*
 * On each get(), looks up one half of an IndexPair in Registry.shared: kind 0 uses first, and any
 * other kind uses second.
 */
package unnamed;

public final class IndexedProvider implements Action2 {
    public final IndexPair source;
    public final int kind;

    public IndexedProvider(IndexPair source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        IndexPair source = this.source;
        switch (kind) {
            case 0:
                return Registry.shared.lookup(source.first);
            default:
                return Registry.shared.lookup(source.second);
        }
    }
}
