package unnamed;

/**
 * Checks a radix before digits are parsed in it.
 */
public final class RadixChecks {
    private RadixChecks() {
    }

    /**
     * Returns radix, so the check can be used inline. The allowed range is 2..36.
     */
    public static int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range "
                    + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return radix;
    }
}
