/*
 * Walks a chain lazily from seed by applying next repeatedly, stopping at the first null. Each
 * call to iterator starts again at seed, and a null seed gives an empty sequence.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * The sequence seed, next(seed), next(next(seed)), ... up to the first null.
 */
public final class TypeSequence implements Sequence {
    public final Object seed;
    public final Function1 next;

    public TypeSequence(Object seed, Function1 next) {
        this.seed = seed;
        this.next = next;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            private Object current = seed;

            @Override
            public boolean hasNext() {
                return current != null;
            }

            @Override
            public Object next() {
                // Calling next past the end throws NoSuchElementException instead of returning
                // null.
                if (current == null) {
                    throw new NoSuchElementException();
                }
                Object value = current;
                // The following element is computed as each value is handed out, so hasNext only
                // checks for null; for a chain A to B to null, the iterator yields A and then B.
                current = next.invoke(value);
                return value;
            }
        };
    }
}
