package unnamed;

/** The ints from first to last (inclusive) in steps of step (a positive step counts up, a negative one down). */
public class IntProgressionBase implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public IntProgressionBase(int first, int last, int step) {
        // Zero is refused because a zero step would never reach last.
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = first;
        this.last = last;
        this.step = step;
    }

    @Override
    public java.util.Iterator<Integer> iterator() {
        // A fresh iterator per call lets the progression be walked again.
        return new IntValueIterator(this.first, this.last, this.step);
    }
}
