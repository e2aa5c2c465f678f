package unnamed;

/**
 * Values of an enum kept as plain ints: the constant of ordinal i is the int i + 1 (0 stands for
 * no constant).
 */
public final class EnumValues {
    private EnumValues() {
    }

    /** All values of an int enum with count constants, in ordinal order. */
    public static int[] values(int count) {
        // A count of 0 gives an empty array; a negative count throws NegativeArraySizeException.
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            // values(3) gives [1, 2, 3]; 0 never appears.
            values[i] = i + 1;
        }
        return values;
    }
}
