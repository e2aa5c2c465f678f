package unnamed;

/**
 * One bit of a flags word, by its offset.
 */
public final class FlagField {
    /**
     * Bit index from the low end: offset 3 tests (flags >>> 3) & 1.
     */
    public final int offset;

    public FlagField(int offset) {
        this.offset = offset;
    }
}
