/*
 * Lazy filtering iterator: calcNext pulls from the source until the predicate result equals
 * skipEmpty, caching that item so hasNext and next agree without consuming extra items.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a FilteredSequence's source and yields the items whose predicate result equals the
 * sequence's skipEmpty flag.
 */
public final class FilteredIterator implements Iterator {
    public final FilteredSequence sequence;
    public final Iterator iterator;
    // -1 not computed yet, 0 no next item, 1 nextItem holds the next item
    public int nextState = -1;
    public Object nextItem;

    public FilteredIterator(FilteredSequence sequence) {
        this.sequence = sequence;
        this.iterator = sequence.source.iterator();
    }

    /**
     * Leaves nextState 1 with nextItem set on a match, or 0 once the source is used up; the
     * predicate's result is cast to Boolean, so a null result throws.
     */
    private void calcNext() {
        while (this.iterator.hasNext()) {
            Object item = this.iterator.next();
            if (((Boolean) this.sequence.predicate.invoke(item)).booleanValue() == this.sequence.skipEmpty) {
                this.nextItem = item;
                this.nextState = 1;
                return;
            }
        }
        this.nextState = 0;
    }

    @Override
    public boolean hasNext() {
        if (this.nextState == -1) {
            calcNext();
        }
        return this.nextState == 1;
    }

    @Override
    public Object next() {
        if (this.nextState == -1) {
            calcNext();
        }
        if (this.nextState == 0) {
            throw new NoSuchElementException();
        }
        Object result = this.nextItem;
        // Clearing the slot and resetting nextState to -1 drops the reference and makes the
        // following call fetch a fresh item.
        this.nextItem = null;
        this.nextState = -1;
        return result;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
