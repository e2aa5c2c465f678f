/*
 * Sequence that stores a source, a skipEmpty flag and a predicate; each iterator() call creates a
 * fresh FilteredIterator that reads them.
 */
package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class FilteredSequence implements Sequence {
    public final Sequence source;
    public final boolean skipEmpty;
    public final ItemListener predicate;

    public FilteredSequence(Sequence source, boolean skipEmpty, ItemListener predicate) {
        this.source = source;
        this.skipEmpty = skipEmpty;
        this.predicate = predicate;
    }

    @Override
    public final Iterator iterator() {
        return new FilteredIterator(this);
    }
}
