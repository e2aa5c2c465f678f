package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator over the window [b, c) of a gi2's underlying sequence: it skips the first b values,
 * then gives values until position c.
 */
public final class SubSequenceIterator implements Iterator {
    public final Iterator iterator;
    public int position;
    public final gi2 sequence;

    public SubSequenceIterator(gi2 sequence) {
        this.sequence = sequence;
        this.iterator = sequence.a.iterator();
    }

    private void skip() {
        while (this.position < this.sequence.b && this.iterator.hasNext()) {
            this.iterator.next();
            this.position++;
        }
    }

    @Override
    public final boolean hasNext() {
        skip();
        return this.position < this.sequence.c && this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        skip();
        if (this.position >= this.sequence.c) {
            throw new NoSuchElementException();
        }
        this.position++;
        return this.iterator.next();
    }
}
