package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** An iterator of ints; hasNextValue tells whether nextInt has another value. */
public abstract class ProgressionIterator implements Iterator<Integer> {
    public boolean hasNextValue;

    public abstract int nextInt();

    @Override
    public boolean hasNext() {
        return this.hasNextValue;
    }

    @Override
    public Integer next() {
        // Iteration ends only when nextInt clears hasNextValue after the last value. Once it is
        // false, next() throws.
        if (!this.hasNextValue) {
            throw new NoSuchElementException();
        }
        return nextInt();
    }
}
