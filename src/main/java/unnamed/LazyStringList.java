/*
 * Presents a StringList as a read-only List of Strings that also exposes byte data per index,
 * delegating size, lookup and iteration to the wrapped list. Because it is already read-only,
 * getUnmodifiableView returns itself and adding byte data throws.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class LazyStringList extends AbstractList implements RandomAccess, LazyStrings {
    public final StringList list;

    public LazyStringList(StringList list) {
        this.list = list;
    }

    @Override
    public ByteData getByteString(int i) {
        return list.getByteString(i);
    }

    @Override
    public LazyStringList getUnmodifiableView() {
        return this;
    }

    @Override
    public void addByteString(ByteData bs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object get(int i) {
        return (String) list.get(i);
    }

    @Override
    public List getUnderlyingList() {
        // Callers get an unmodifiable wrapper over items, so writes through it throw, while later
        // changes to items still show through.
        return Collections.unmodifiableList(list.items);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public Iterator iterator() {
        // Iterators wrap the delegate's own, so they walk the same backing data.
        LazyIterator it = new LazyIterator();
        it.delegate = list.iterator();
        return it;
    }

    @Override
    public ListIterator listIterator(int index) {
        LazyListIterator lit = new LazyListIterator();
        lit.delegate = list.listIterator(index);
        return lit;
    }
}
