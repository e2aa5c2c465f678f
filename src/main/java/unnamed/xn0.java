package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator over the window [startIndex, endIndex) of a SubSequence's underlying sequence: it
 * skips the first startIndex values, then gives values until position endIndex.
 */
public final class xn0 implements Iterator {
    public final Iterator a;
    public int b;
    public final SubSequence c;

    public xn0(SubSequence sequence) {
        this.c = sequence;
        this.a = sequence.sequence.iterator();
    }

    private void skip() {
        while (this.b < this.c.startIndex && this.a.hasNext()) {
            this.a.next();
            this.b++;
        }
    }

    @Override
    public final boolean hasNext() {
        skip();
        return this.b < this.c.endIndex && this.a.hasNext();
    }

    @Override
    public final Object next() {
        skip();
        if (this.b >= this.c.endIndex) {
            throw new NoSuchElementException();
        }
        this.b++;
        return this.a.next();
    }
}
