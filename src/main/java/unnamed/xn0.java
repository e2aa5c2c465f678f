package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator over the window [b, c) of a gi2's underlying sequence: it skips the first b values,
 * then gives values until position c.
 */
public final class xn0 implements Iterator {
    public final Iterator a;
    public int b;
    public final gi2 c;

    public xn0(gi2 sequence) {
        this.c = sequence;
        this.a = sequence.a.iterator();
    }

    private void skip() {
        while (this.b < this.c.b && this.a.hasNext()) {
            this.a.next();
            this.b++;
        }
    }

    @Override
    public final boolean hasNext() {
        skip();
        return this.b < this.c.c && this.a.hasNext();
    }

    @Override
    public final Object next() {
        skip();
        if (this.b >= this.c.c) {
            throw new NoSuchElementException();
        }
        this.b++;
        return this.a.next();
    }
}
