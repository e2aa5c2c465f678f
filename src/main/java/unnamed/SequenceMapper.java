/*
 * Yields the first item for each distinct key, in source order. For example, with lower-case keys,
 * a, A, b gives a, b. hasNext looks one item ahead and buffers it in pending, so keyOf runs there
 * rather than in next.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * The items of a sequence without repeats (kind 0): an item whose key, from the function, was
 * seen before is skipped.
 */
public final class SequenceMapper implements Sequence<Object> {
    public final Sequence<?> source;
    public final Function1 keyOf;
    public final int kind;

    public SequenceMapper(Sequence<?> source, Function1 keyOf, int kind) {
        this.source = source;
        this.keyOf = keyOf;
        this.kind = kind;
    }

    @Override
    public Iterator<Object> iterator() {
        Iterator<?> it = source.iterator();
        // A new set per iterator, so every pass removes repeats on its own. A null key counts
        // once, like any other key.
        HashSet<Object> seen = new HashSet<>();
        return new Iterator<Object>() {
            private Object pending;
            private boolean ready;

            @Override
            public boolean hasNext() {
                // Pulls items until one has an unseen key or the source ends; add returns false
                // for a key already seen.
                while (!ready && it.hasNext()) {
                    Object item = it.next();
                    if (seen.add(keyOf.invoke(item))) {
                        pending = item;
                        ready = true;
                    }
                }
                return ready;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // Clears the buffer so the next hasNext fetches a new item instead of repeating
                // this one.
                ready = false;
                return pending;
            }
        };
    }
}
