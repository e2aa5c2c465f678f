/*
 * Boxes an int as a TypedKey value, with equality and hash taken from the int alone, so keys
 * holding the same int are interchangeable in hash maps.
 */
package unnamed;

public final class IntegerKey extends TypedKey {
    public final int value;

    public IntegerKey(int value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return Integer.valueOf(this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntegerKey)) {
            return false;
        }
        IntegerKey intKey = (IntegerKey) obj;
        return this.value == intKey.value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }
}
