/*
 * Parses base-10 text into a boxed Integer or Long. It returns null instead of throwing for empty
 * text, a lone sign, a non-digit or a value out of range.
 */
package unnamed;

public abstract class NumberParser extends NumberBase {

    // Digits are accumulated as a negative value so that the minimum value fits.
    public static Integer parseInt(String string) {
        // Throws NullPointerException for null input; empty input returns null below.
        string.getClass();
        RadixChecks.checkRadix(10);
        int length = string.length();
        if (length == 0) {
            return null;
        }
        char first = string.charAt(0);
        int start = Intrinsics.compare(first, 48);
        boolean negative = false;
        int min = -2147483647;
        int index = 0;
        // A first char that compares below 48 must be a sign: '+' is skipped, '-' widens the limit
        // to Integer.MIN_VALUE, anything else fails, and a sign alone is rejected.
        if (start < 0) {
            if (length == 1) {
                return null;
            }
            if (first == '+') {
                index = 1;
            } else {
                if (first != '-') {
                    return null;
                }
                negative = true;
                min = Integer.MIN_VALUE;
                index = 1;
            }
        }
        int multmin = -59652323;
        int limit = 0;
        for (int i = index; i < length; i++) {
            int digit = Character.digit((int) string.charAt(i), 10);
            if (digit < 0) {
                return null;
            }
            // The first time the running value passes the starting multmin, multmin is recomputed
            // as min/10; passing that bound, or passing it again later, means another digit would
            // overflow.
            if (limit < multmin) {
                if (multmin != -59652323) {
                    return null;
                }
                multmin = min / 10;
                if (limit < multmin) {
                    return null;
                }
            }
            int scaled = limit * 10;
            // Example: 2147483648 reaches -214748364 after nine digits, and scaled is -2147483640,
            // which is below -2147483647+8, so the result is null. With a leading '-', min is
            // Integer.MIN_VALUE, the check passes, and -2147483648 is returned.
            if (scaled < min + digit) {
                return null;
            }
            limit = scaled - digit;
        }
        // The negative sum is returned for '-' input and negated otherwise, which cannot overflow
        // because min is then -2147483647.
        return negative ? limit : -limit;
    }

    /**
     * Same scheme with long bounds; unlike parseInt, a null string is not checked up front, so it
     * fails at length().
     */
    public static Long parseLong(String string) {
        RadixChecks.checkRadix(10);
        int length = string.length();
        if (length == 0) {
            return null;
        }

        char first = string.charAt(0);
        int start = Intrinsics.compare(first, 48);
        int index = 0;
        boolean negative = false;
        long min = -9223372036854775807L;

        if (start < 0) {
            if (length == 1) {
                return null;
            }
            if (first == '+') {
                index = 1;
            } else {
                if (first != '-') {
                    return null;
                }
                negative = true;
                min = Long.MIN_VALUE;
                index = 1;
            }
        }

        long multmin = -256204778801521550L;
        long limit = 0;

        for (int i = index; i < length; i++) {
            int digit = Character.digit((int) string.charAt(i), 10);
            if (digit < 0) {
                return null;
            }

            if (limit < multmin) {
                if (multmin != -256204778801521550L) {
                    return null;
                }
                multmin = min / 10;
                if (limit < multmin) {
                    return null;
                }
            }

            long scaled = limit * 10;
            if (scaled < min + (long) digit) {
                return null;
            }
            limit = scaled - (long) digit;
        }

        return negative ? limit : -limit;
    }
}
