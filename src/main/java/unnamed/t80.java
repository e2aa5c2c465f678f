package unnamed;

/**
 * A sequence that can take (a) or drop (b) a number of leading values without iterating.
 */
public interface t80 {
    LazySequence a(int count);

    LazySequence b(int count);
}
