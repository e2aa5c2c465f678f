/*
 * Immutable value pairing a background resource id with an icon tint resource id; equality and
 * hashing use both ints, so equal styles can act as map keys or be deduplicated.
 */
package unnamed;

public final class ChromeButtonStyle {

    public final int backgroundRes;

    public final int iconTintRes;

    public ChromeButtonStyle(int backgroundRes, int iconTintRes) {
        this.backgroundRes = backgroundRes;
        this.iconTintRes = iconTintRes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChromeButtonStyle)) {
            return false;
        }

        ChromeButtonStyle other = (ChromeButtonStyle) obj;
        if (this.backgroundRes != other.backgroundRes) {
            return false;
        }
        if (this.iconTintRes != other.iconTintRes) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two ints as background times 31 plus tint; for example, background 2 and
        // tint 5 hash to 67.
        return this.iconTintRes + (this.backgroundRes * 31);
    }

    @Override
    public final String toString() {
        return "Chrome(backgroundRes=" + this.backgroundRes + ", iconTintRes=" + this.iconTintRes + ")";
    }
}
