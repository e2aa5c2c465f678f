/*
 * Wraps an int and reads its 32 bits as unsigned for ordering and printing, while equality and
 * hashing use the raw bits.
 */
package unnamed;

public final class UnsignedInt implements Comparable {
    public final int value;

    public UnsignedInt(int value) {
        this.value = value;
    }

    @Override
    public final int compareTo(Object other) {
        int otherValue = ((UnsignedInt) other).value;
        // Flipping the sign bit maps unsigned order onto signed order. For example, -1
        // (0xFFFFFFFF) becomes 0x7FFFFFFF, which sorts above 1, which becomes 0x80000001.
        return Intrinsics.compare(this.value ^ Integer.MIN_VALUE, otherValue ^ Integer.MIN_VALUE);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof UnsignedInt) && this.value == ((UnsignedInt) obj).value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }

    @Override
    public final String toString() {
        // Masking the widened long removes the sign extension, so a value of -1 prints as
        // 4294967295.
        return String.valueOf(((long) this.value) & 4294967295L);
    }
}
