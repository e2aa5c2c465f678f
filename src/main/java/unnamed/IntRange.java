package unnamed;

/**
 * The ints from first to last, inclusive.
 */
public final class IntRange extends IntProgression {
    /**
     * first 1 lies above last 0 with step 1, so the range holds no ints.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }
}
