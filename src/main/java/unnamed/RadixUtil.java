package unnamed;

/** Radix checks for number formatting. */
public final class RadixUtil {
    private RadixUtil() {
    }

    /** Throws when the radix is outside Character.MIN_RADIX..Character.MAX_RADIX. */
    public static int checkRadix(int radix) {
        // Character.MIN_RADIX is 2 and Character.MAX_RADIX is 36. The radix is returned so the
        // call can wrap an argument.
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return radix;
    }
}
