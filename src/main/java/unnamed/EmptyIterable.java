/*
 * An Iterable whose iterator is always the shared EmptyIterator2.EMPTY_ITERATOR.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements Iterable {
    @Override
    public final Iterator iterator() {
        return EmptyIterator2.EMPTY_ITERATOR;
    }
}
