package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.RandomAccess;

/**
 * A list of strings whose elements are kept as given, a String or UTF-8 bytes (ByteData), and
 * turned into the form asked for when read; the converted form replaces the stored one.
 */
public final class StringList extends AbstractList implements RandomAccess {
    /**
     * Holds only String or ByteData; any other element makes the casts in get and getByteString
     * throw.
     */
    public final ArrayList items = new ArrayList();

    @Override
    public String get(int index) {
        Object item = this.items.get(index);
        if (item instanceof String) {
            return (String) item;
        }
        String text = ((ByteData) item).toStringUtf8();
        // Replaces in place without touching modCount, so open iterators stay valid across reads.
        this.items.set(index, text);
        return text;
    }

    public ByteData getByteString(int index) {
        Object item = this.items.get(index);
        if (item instanceof ByteData) {
            return (ByteData) item;
        }
        ByteData bytes = ByteData.copyFromUtf8((String) item);
        // Now the slot holds bytes, so reading the same index alternately as text and bytes
        // converts every time.
        this.items.set(index, bytes);
        return bytes;
    }

    @Override
    public void add(int index, Object element) {
        this.items.add(index, element);
        // Counts the structural change so fail-fast iterators notice it.
        this.modCount++;
    }

    @Override
    public int size() {
        return this.items.size();
    }
}
