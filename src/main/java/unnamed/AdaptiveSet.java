/*
 * Keeps a set of distinct elements whose storage changes with its size, with `size` deciding how
 * `elements` is read. `add`, `contains` and `iterator` all branch the same way: no storage at size
 * 0, the bare object at size 1, an `Object[]` at sizes 2 to 4, and a `Set` from 5 on. `add` moves
 * storage from one form to the next as elements arrive. `clear` is the only way back to the empty
 * form.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.AbstractMutableSet;

// Holds one element directly, two to four in an array, and more in a LinkedHashSet.
public final class AdaptiveSet extends AbstractMutableSet {
    public static final int zero;
    /**
     * Holds null, a single element, an array whose length always equals `size` (2 to 4), or a
     * `LinkedHashSet`, chosen by `size`.
     */
    public Object elements;
    /**
     * Must match the form of `elements`, because every read casts `elements` according to this
     * count.
     */
    public int size;

    @Override
    public final boolean add(Object obj) {
        Object set;
        int count = this.size;
        if (count == 0) {
            this.elements = obj;
        } else {
            Object current = this.elements;
            if (count == 1) {
                // A duplicate of the single element returns false before anything changes, so
                // `size` stays 1.
                if (Intrinsics.areEqual(current, obj)) {
                    return false;
                }
                // The existing element goes first, so iteration keeps insertion order.
                this.elements = new Object[]{this.elements, obj};
            } else if (count < 5) {
                Object[] array = (Object[]) current;
                if (ArrayUtils.indexOf(array, obj) >= 0) {
                    return false;
                }
                int currentSize = this.size;
                // Adding a fifth element moves all four array entries into a `LinkedHashSet`,
                // sized through `mapCapacity`. The new element is then added last, so insertion
                // order survives the switch.
                if (currentSize == 4) {
                    Object[] copy = Arrays.copyOf(array, array.length);
                    LinkedHashSet linkedHashSet = new LinkedHashSet(MapBuilder2.mapCapacity(copy.length));
                    ArrayUtils.copyInto(copy, linkedHashSet);
                    linkedHashSet.add(obj);
                    set = linkedHashSet;
                } else {
                    // Below four elements the array grows by one slot, for example from length 3
                    // to 4, with the new element at the end.
                    Object[] grown = Arrays.copyOf(array, currentSize + 1);
                    grown[grown.length - 1] = obj;
                    set = grown;
                }
                this.elements = set;
            } else {
                // From five elements on, the set itself rejects duplicates, and a rejection
                // returns false before `size` changes.
                if (!ListUtil.asMutableSet(current).add(obj)) {
                    return false;
                }
            }
        }
        // Reached only when an element was really added, so `size` counts distinct elements.
        this.size++;
        return true;
    }

    @Override
    public final void clear() {
        // Dropping the storage and zeroing `size` together returns the set to its empty form.
        this.elements = null;
        this.size = 0;
    }

    @Override
    public final boolean contains(Object obj) {
        int count = this.size;
        if (count == 0) {
            return false;
        }
        Object current = this.elements;
        if (count == 1) {
            return Intrinsics.areEqual(current, obj);
        }
        // Sizes 2 to 4 use a linear search of the small array.
        if (count < 5) {
            return ArrayUtils.indexOf((Object[]) current, obj) >= 0;
        }
        return ((Set) current).contains(obj);
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Iterator iterator() {
        int count = this.size;
        if (count == 0) {
            return Collections.EMPTY_SET.iterator();
        }
        Object current = this.elements;
        if (count == 1) {
            // A one-element iterator built around the bare element.
            return new KindedIterator(1, current);
        }
        if (count < 5) {
            return new ArrayIterator((Object[]) current);
        }
        return ListUtil.asMutableSet(current).iterator();
    }

    static {
        zero = 0;
    }
}
