/*
 * Builds a CacheStats annotation value at run time that holds one tag and behaves like a real
 * annotation instance.
 */
package unnamed;

import java.lang.annotation.Annotation;

/**
 * A {@link CacheStats} property made at run time: the protobuf tag of a field.
 */
public final class CacheStatValue implements CacheStats {
    private final int tag;

    public CacheStatValue(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return this.tag;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return CacheStats.class;
    }

    @Override
    public boolean equals(Object other) {
        // Any CacheStats with the same tag is equal, including a compiled-in annotation.
        return other instanceof CacheStats && ((CacheStats) other).tag() == this.tag;
    }

    @Override
    public int hashCode() {
        // This follows the Annotation hashCode rule, (127 * member name hash) XOR value hash; an
        // int's hash is itself, so this matches a real @CacheStats with the same tag.
        return (127 * "tag".hashCode()) ^ this.tag;
    }

    @Override
    public String toString() {
        return "@" + CacheStats.class.getName() + "(tag=" + this.tag + ")";
    }
}
