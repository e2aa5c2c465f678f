/*
 * Mutable pair of a prefix and a value, with value equality over both fields.
 */
package unnamed;

public final class PrefixEditItem {
    public String prefix;
    public String value;

    public PrefixEditItem(String prefix, String value) {
        // Throws on a null prefix or value; later reassignment of these public fields changes
        // equals and hashCode.
        prefix.getClass();
        value.getClass();
        this.prefix = prefix;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrefixEditItem)) {
            return false;
        }
        PrefixEditItem item = (PrefixEditItem) other;
        if (!Intrinsics.areEqual(this.prefix, item.prefix)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, item.value);
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination, e.g. prefix hash 2 and value hash 5 give 67.
        return this.value.hashCode() + (this.prefix.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PrefixEditItem(prefix=" + this.prefix + ", value=" + this.value + ')';
    }
}
