/*
 * Lazily maps each source element through mapping. No element is dropped. Each iterator call
 * starts a new pass over the source, and mapping runs once per next call, never in hasNext.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * A sequence whose elements are those of the source, each passed through the mapping.
 */
public final class SequenceBuilder implements Sequence {
    public final Sequence source;
    public final Function1 mapping;
    public final int kind;

    public SequenceBuilder(Sequence source, Function1 mapping, int kind) {
        this.source = source;
        this.mapping = mapping;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        Iterator it = source.iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public Object next() {
                // An exhausted source's own next failure propagates, since nothing here checks
                // hasNext first.
                return mapping.invoke(it.next());
            }
        };
    }
}
