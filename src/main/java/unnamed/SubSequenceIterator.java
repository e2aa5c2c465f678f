package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator over the window [startIndex, endIndex) of a SubSequence's underlying sequence: it
 * skips the first startIndex values, then gives values until position endIndex.
 */
public final class SubSequenceIterator implements Iterator {
    public final Iterator iterator;
    /**
     * Counts the underlying values consumed so far, starting at 0.
     */
    public int position;
    public final SubSequence sequence;

    public SubSequenceIterator(SubSequence sequence) {
        this.sequence = sequence;
        this.iterator = sequence.sequence.iterator();
    }

    /**
     * Skips lazily, on the first hasNext or next, not at construction. If the underlying sequence
     * runs out first, it stops and hasNext stays false.
     */
    private void skip() {
        while (this.position < this.sequence.startIndex && this.iterator.hasNext()) {
            this.iterator.next();
            this.position++;
        }
    }

    @Override
    public final boolean hasNext() {
        skip();
        return this.position < this.sequence.endIndex && this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        skip();
        // Past endIndex no value is taken from the underlying iterator.
        if (this.position >= this.sequence.endIndex) {
            throw new NoSuchElementException();
        }
        this.position++;
        return this.iterator.next();
    }
}
