package unnamed;

import java.util.NoSuchElementException;

/** Walks first, first + step, ... up to last (down to last for a negative step). */
public final class IntValueIterator extends ProgressionIterator {
    private final int last;
    private final int step;
    private int next;

    public IntValueIterator(int first, int last, int step) {
        this.last = last;
        this.step = step;
        // An empty progression starts with no value, so nextInt throws at once.
        this.hasNextValue = step > 0 ? first <= last : first >= last;
        this.next = first;
    }

    @Override
    public int nextInt() {
        if (!this.hasNextValue) {
            throw new NoSuchElementException();
        }
        int value = this.next;
        // Stops once the value reached last, or when the next step would pass it.
        if ((long) value + this.step > this.last && this.step > 0 || (long) value + this.step < this.last && this.step < 0 || value == this.last) {
            this.hasNextValue = false;
        } else {
            this.next = value + this.step;
        }
        return value;
    }
}
