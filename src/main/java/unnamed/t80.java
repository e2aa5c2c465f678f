package unnamed;

/**
 * A sequence that can take (a) or drop (b) a number of leading values without iterating.
 */
public interface t80 {
    ca2 a(int count);

    ca2 b(int count);
}
