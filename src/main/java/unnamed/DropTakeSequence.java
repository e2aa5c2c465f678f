package unnamed;

/**
 * A sequence that can take or drop a number of leading values without iterating.
 */
public interface DropTakeSequence {
    ca2 take(int count);

    ca2 drop(int count);
}
