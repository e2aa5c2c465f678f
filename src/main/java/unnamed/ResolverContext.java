package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * What lazily built Java declarations are resolved against: the storage manager and the known
 * class types by name.
 */
public final class ResolverContext {
    public final Object storage;
    /**
     * Callers fill this map. A HashMap needs outside locking if it is written and read on
     * different threads.
     */
    public final Map<FqName, TypeRefBase> classTypes = new HashMap<>();

    public ResolverContext(Object storage) {
        this.storage = storage;
    }

    /** The type of the class of that name; null when it is not known. */
    public TypeRefBase classType(FqName fqName) {
        return classTypes.get(fqName);
    }
}
