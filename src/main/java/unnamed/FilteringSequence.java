/*
 * Lazy Kotlin sequence that yields only the items whose predicate answer matches keep; each
 * iterator call starts a fresh walk over the source.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * The items of a sequence for which the predicate gives keep (true: the items it accepts; false:
 * the items it rejects), lazily.
 */
public final class FilteringSequence implements Sequence<Object> {
    public final Sequence<?> source;
    public final boolean keep;
    public final Function1 predicate;

    public FilteringSequence(Sequence<?> source, boolean keep, Function1 predicate) {
        this.source = source;
        this.keep = keep;
        this.predicate = predicate;
    }

    @Override
    public Iterator<Object> iterator() {
        Iterator<?> it = source.iterator();
        return new Iterator<Object>() {
            private Object pending;
            private boolean ready;

            @Override
            public boolean hasNext() {
                // Skips rejected items until one matches or the source runs out; once ready,
                // repeated hasNext calls do not advance the source.
                while (!ready && it.hasNext()) {
                    Object item = it.next();
                    // Anything other than Boolean.TRUE, null included, counts as false, so with
                    // keep false a null answer keeps the item.
                    if (Boolean.TRUE.equals(predicate.invoke(item)) == keep) {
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
                // Clearing ready makes the next hasNext call pull a new item from the source.
                ready = false;
                return pending;
            }
        };
    }
}
