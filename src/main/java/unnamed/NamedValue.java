/*
 * Wraps one string so that equality, hashing and toString all defer to it, letting instances serve
 * as map keys by content.
 */
package unnamed;

public final class NamedValue {
    public final String value;

    public NamedValue(String str) {
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof NamedValue) {
            String other = ((NamedValue) obj).value;
            // Equality and hashing call value directly, so value must not be null.
            return this.value.equals(other);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
