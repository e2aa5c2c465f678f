/*
 * Base for entity sets whose equality and hash are driven by their TypeKey. Two sets are equal
 * when they share the hash of the normalized key, have the same parameter count, and the subclass
 * confirms the key match. Sets whose key is an error or special type are equal only to themselves.
 * Entries come from a ComputedCache built over the store, with suppliers bound to this instance.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public abstract class AbstractEntitySet implements EntitySetContract {
    public final ComputedCache cache;
    /**
     * 0 means "not yet computed", so a real hash of 0 is recomputed on every call.
     */
    public int cachedHash;

    public AbstractEntitySet(EntityStore store) {
        // Null check: throws NullPointerException when store is null.
        store.getClass();
        ValueSupplier valueSupplier = new ValueSupplier(1, this);
        KeySupplier keySupplier = new KeySupplier(5, this);
        this.cache = new ComputedCache(store, valueSupplier, keySupplier);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EntitySetContract)) {
            return false;
        }
        // The cheap cached-hash comparison runs first and rejects most unequal sets before any key
        // work.
        if (obj.hashCode() != hashCode()) {
            return false;
        }
        EntitySetContract other = (EntitySetContract) obj;
        if (other.getParameters().size() != getParameters().size()) {
            return false;
        }
        TypeKey key1 = getKey();
        TypeKey key2 = other.getKey();
        if (key2 == null) {
            return false;
        }
        // Error or special keys never compare equal to another object, which matches the identity
        // hash that hashCode gives them.
        if (ErrorTypes.isError(key1) || TypeUtils.isSpecial(key1) || ErrorTypes.isError(key2) || TypeUtils.isSpecial(key2)) {
            return false;
        }
        return matchesEntity(key2);
    }

    @Override
    public final List getEntries() {
        return ((CacheEntry) this.cache.get()).entries;
    }

    @Override
    public final int hashCode() {
        int originalHash = this.cachedHash;
        if (originalHash != 0) {
            return originalHash;
        }
        TypeKey key = getKey();
        int computedHash = ErrorTypes.isError(key) || TypeUtils.isSpecial(key) ?
                System.identityHashCode(this) :
                TypeUtils.normalize(key).key.hashCode();
        this.cachedHash = computedHash;
        return computedHash;
    }

    public List wrapList(List list) {
        return list;
    }

    public abstract Collection getValues();

    public abstract TypeRefBase getKeyType();

    public abstract SourceType getSourceType();

    public abstract boolean matchesEntity(TypeKey someKey);
}
