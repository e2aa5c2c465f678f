/*
 * Pairs two Integer arrays, originals and corrections, as one value, with content-based equality,
 * hashing and string form via java.util.Arrays.
 */
package unnamed;

import java.util.Arrays;

public final class SeparatedPinyin {
    public final Integer[] originals;
    public final Integer[] corrections;

    public SeparatedPinyin(Integer[] originals, Integer[] corrections) {
        // Both arrays must be non-null. They are stored as given, so later changes by the caller
        // show up in equals and hashCode.
        originals.getClass();
        corrections.getClass();
        this.originals = originals;
        this.corrections = corrections;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeparatedPinyin)) {
            return false;
        }
        SeparatedPinyin separatedPinyin = (SeparatedPinyin) obj;
        // Arrays.equals compares element by element, so separately built arrays with equal
        // contents make equal instances.
        return Arrays.equals(this.originals, separatedPinyin.originals) && Arrays.equals(this.corrections, separatedPinyin.corrections);
    }

    @Override
    public final int hashCode() {
        // Uses the 31 fold with originals first, then corrections.
        return Arrays.hashCode(this.corrections) + (Arrays.hashCode(this.originals) * 31);
    }

    @Override
    public final String toString() {
        return StringUtils.concat5("SeparatedPinyin(originals=", Arrays.toString(this.originals), ", corrections=", Arrays.toString(this.corrections), ")");
    }
}
