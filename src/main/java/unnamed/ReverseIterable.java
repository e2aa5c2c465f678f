package unnamed;

import java.util.Iterator;
import java.util.List;

/** A list walked from its end: iterator() gives a ListIterator at the end, read with previous(). */
public final class ReverseIterable implements Iterable<Object> {
    public final int kind;
    public final List<Object> list;

    public ReverseIterable(int kind, List list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public Iterator<Object> iterator() {
        // The iterator starts past the last element, so hasNext is false at once; walk it with
        // hasPrevious and previous.
        return list.listIterator(list.size());
    }
}
