/*
 * Lazily passes every item of source through transform and keeps them all, in order. Each iterator
 * call starts a new pass over the source. transform runs on each next call, so repeated passes
 * call it again.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/** The items of a sequence passed through a function, lazily. */
public final class SequenceFilter implements Sequence<Object> {
    public final Sequence<?> source;
    public final Function1 transform;

    public SequenceFilter(Sequence<?> source, Function1 transform) {
        this.source = source;
        this.transform = transform;
    }

    @Override
    public Iterator<Object> iterator() {
        Iterator<?> it = source.iterator();
        return new Iterator<Object>() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public Object next() {
                return transform.invoke(it.next());
            }
        };
    }
}
