package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.sequences.Sequence;

/** The items of a list as a sequence (kind 1; the only kind used). */
public final class SyllableIterator implements Sequence<Object> {
    public final int kind;
    public final List<?> items;

    public SyllableIterator(int kind, List<?> items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Iterator<Object> iterator() {
        // Returns a fresh iterator on each call, so the sequence can be walked more than once.
        return ((List<Object>) items).iterator();
    }
}
