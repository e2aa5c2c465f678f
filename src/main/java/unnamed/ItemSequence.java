package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/** The items of an iterable as a sequence. */
public final class ItemSequence implements Sequence<Object> {
    public final Iterable<?> items;

    public ItemSequence(Iterable<?> items) {
        this.items = items;
    }

    @Override
    public Iterator<Object> iterator() {
        // Unchecked cast for reading only, so items of any element type come out as Objects.
        return ((Iterable<Object>) items).iterator();
    }
}
