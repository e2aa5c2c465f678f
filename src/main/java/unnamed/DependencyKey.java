/*
 * Map key for a provided type: two keys are equal when their classes are equal and both or neither
 * are sets, so a type and a set of that type are distinct keys.
 */
package unnamed;

/**
 * A provided type together with whether it is provided as a set.
 */
public final class DependencyKey {
    public final Class<?> type;
    public final boolean isSet;

    public DependencyKey(Class<?> type, boolean isSet) {
        this.type = type;
        this.isSet = isSet;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DependencyKey)) {
            return false;
        }
        DependencyKey key = (DependencyKey) other;
        return key.type.equals(type) && key.isSet == isSet;
    }

    @Override
    public int hashCode() {
        return (type.hashCode() ^ 1000003) * 1000003 ^ Boolean.valueOf(isSet).hashCode();
    }
}
