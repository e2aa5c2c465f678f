package unnamed;

/**
 * A sequence that can take or drop a number of leading values without iterating.
 */
public interface DropTakeSequence {
    /**
     * Keeps at most count leading values.
     */
    LazySequence take(int count);

    /**
     * Skips up to count leading values.
     */
    LazySequence drop(int count);
}
