/*
 * Implements a mutable Set on two parallel arrays: hashes holds each element's hashCode (0 for
 * null) and values holds the element at the same index, with the first count slots in use. Lookups
 * go through ExecutorHolder.indexOf, which gives a non-negative index for a present element or the
 * bitwise complement of the slot to insert at. add and removeAt use that position and shift the
 * tail of both arrays together. Capacity grows in add, shrinks in removeAt and is reset by clear.
 * Mutating methods save count first and throw ConcurrentModificationException if it changed while
 * the arrays were being replaced.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Set;

import kotlin.jvm.internal.markers.KMutableCollection;
import kotlin.jvm.internal.markers.KMutableSet;

public final class ArraySet implements Collection, Set, KMutableCollection, KMutableSet {
    /**
     * Number of occupied slots; the arrays may be longer, and slots at or past count are not part
     * of the set.
     */
    public int count;
    /**
     * hashes[i] is the stored hash of values[i], so every shift, growth or shrink has to move both
     * arrays in step.
     */
    public int[] hashes;
    public Object[] values;

    /**
     * A capacity of zero or less keeps the shared empty arrays from Navigation, so the first add
     * allocates.
     */
    public ArraySet(int capacity) {
        this.hashes = Navigation.EMPTY_INTS;
        this.values = Navigation.EMPTY_OBJECTS;
        if (capacity > 0) {
            this.hashes = new int[capacity];
            this.values = new Object[capacity];
        }
    }

    @Override
    public final boolean add(Object element) {
        // null has no hashCode, so it is looked up and stored with hash 0.
        int hash;
        int oldCapacity = this.count;
        int index;
        if (element == null) {
            index = ExecutorHolder.indexOf(this, null, 0);
            hash = 0;
        } else {
            hash = element.hashCode();
            index = ExecutorHolder.indexOf(this, element, hash);
        }
        // A non-negative index means the element is already present, so the set is left unchanged.
        if (index >= 0) {
            return false;
        }
        // For a missing element indexOf returned the complement of the slot to insert at; for
        // example -3 gives insert 2.
        int insert = ~index;
        int[] oldHashes = this.hashes;

        // Grows only when every slot is used. Fewer than 4 elements grow to 4, 4 to 7 grow to 8,
        // and 8 or more grow by half, so 8 becomes 12 and 12 becomes 18.
        if (oldCapacity >= oldHashes.length) {
            int newCapacity = 8;
            if (oldCapacity >= 8) {
                newCapacity = (oldCapacity >> 1) + oldCapacity;
            } else if (oldCapacity < 4) {
                newCapacity = 4;
            }
            Object[] oldVals = this.values;
            int[] newHashes = this.hashes = new int[newCapacity];
            this.values = new Object[newCapacity];
            // count is read again after allocation; a different value means the set was modified
            // in the meantime.
            if (oldCapacity != this.count) {
                throw new ConcurrentModificationException();
            }
            // Old contents go into the new arrays first, so the shift below then works within the
            // new arrays.
            if (newHashes.length != 0) {
                int[] prevHashes = oldHashes;
                int[] targetHashes = newHashes;
                int srcStart = 0;
                int srcEnd = oldHashes.length;
                int destStart = 0;
                ArrayUtils.copyInts(destStart, srcStart, srcEnd, prevHashes, targetHashes);
                Object[] srcVals = oldVals;
                Object[] destVals = this.values;
                ArrayUtils.copyObjectsPrefix(destStart, srcVals.length, 6, srcVals, destVals);
            }
        }

        // Opens a gap at insert by moving entries from insert up to count-1 one slot higher in
        // both arrays; appending at the end needs no move.
        if (insert < oldCapacity) {
            int[] srcHashes = this.hashes;
            int srcStart = insert;
            int srcEnd = oldCapacity;
            int destStart = insert + 1;
            ArrayUtils.copyInts(destStart, srcStart, srcEnd, srcHashes, srcHashes);
            Object[] srcVals = this.values;
            ArrayUtils.copyObjects(destStart, srcStart, srcEnd, srcVals, srcVals);
        }

        // The write happens only if count is unchanged and insert fits in the array; otherwise
        // control falls through to the exception.
        if (oldCapacity == this.count) {
            int[] targetHashes = this.hashes;
            int insertIndex = insert;
            if (insertIndex < targetHashes.length) {
                targetHashes[insertIndex] = hash;
                this.values[insertIndex] = element;
                this.count = oldCapacity + 1;
                return true;
            }
        }
        throw new ConcurrentModificationException();
    }

    @Override
    public final boolean addAll(Collection elements) {
        // getClass on the argument throws NullPointerException for a null collection before
        // anything changes.
        elements.getClass();
        int oldCapacity = this.count;
        // Pre-sizes in one allocation to exactly the current count plus the incoming size, so the
        // adds below need not grow while the elements are new; duplicates just leave spare slots.
        int requiredCapacity = elements.size() + oldCapacity;
        int i = this.count;
        int[] oldHashes = this.hashes;
        int[] target = oldHashes;
    boolean changed = false;

        if (target.length < requiredCapacity) {
            Object[] oldVals = this.values;
            int[] newHashes = this.hashes = new int[requiredCapacity];
            this.values = new Object[requiredCapacity];
            if (i > 0) {
                int[] srcHashes = oldHashes;
                int destStart = 0;
                ArrayUtils.copyInts(destStart, 0, i, srcHashes, newHashes);
                Object[] sourceVals = oldVals;
                ArrayUtils.copyObjectsPrefix(destStart, this.count, 6, sourceVals, this.values);
            }
        }

        if (this.count != i) {
            throw new ConcurrentModificationException();
        }

        // Each element goes through add, so duplicates and values already present are skipped, and
        // changed is true if at least one was added.
        Iterator iterator = elements.iterator();
        while (iterator.hasNext()) {
            Object o_add = iterator.next();
            changed |= add(o_add);
        }
        return changed;
    }

    @Override
    public final void clear() {
        // Swaps in the shared empty arrays instead of nulling slots; an already empty set is left
        // as it is.
        int oldCount = this.count;
        if (oldCount != 0) {
            this.hashes = Navigation.EMPTY_INTS;
            this.values = Navigation.EMPTY_OBJECTS;
            oldCount = 0;
            this.count = 0;

        }
        if (oldCount != 0) {
            throw new ConcurrentModificationException();
        }
    }

    /**
     * Present when indexOf gives a non-negative index; null is looked up with hash 0, as in add.
     */
    @Override
    public final boolean contains(Object obj) {
        int index = obj == null
                ? ExecutorHolder.indexOf(this, obj, 0)
                : ExecutorHolder.indexOf(this, obj, obj.hashCode());

        return index >= 0;
    }

    /**
     * Returns false at the first element that is not contained; an empty argument gives true.
     */
    @Override
    public final boolean containsAll(Collection entries) {
        entries.getClass();
        Iterator iterator = entries.iterator();

        Object element;
        do {
            if (!iterator.hasNext()) {
                return true;
            }

            element = iterator.next();
        } while (this.contains(element));

        return false;
    }

    /**
     * Equal to any Set of the same size that contains every element of this one; a
     * NullPointerException or ClassCastException from the other set's contains counts as not
     * equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Set)) {
            return false;
        } else if (this.count != ((Set) other).size()) {
            return false;
        } else {
            try {
                int index = 0;

                for (int size = this.count; index < size; ++index) {
                    Object element = values[index];
                    if (!((Set) other).contains(element)) {
                        return false;
                    }
                }

                return true;
            } catch (NullPointerException | ClassCastException e) {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Sums the stored hashes of the used slots, which is the sum of element hash codes with 0
        // for null that the Set contract asks for; elements hashing to 3 and 5 give 8.
        int[] hs = this.hashes;
        int size = this.count;
        int count_ = 0;

        int hashSum;
        for (hashSum = 0; count_ < size; ++count_) {
            hashSum += hs[count_];
        }

        return hashSum;
    }

    /**
     * index must be below count. With one element or fewer the whole set is cleared back to the
     * empty arrays.
     */
    public final Object removeAt(int index) {
        int oldSize = this.count;
        Object[] oldValues = this.values;
        Object removedValue = oldValues[index];

        if (oldSize <= 1) {
            this.clear();
            return removedValue;
        } else {
            int[] oldHashes = this.hashes;
            int newSize = oldSize - 1;
            // Shrinks when capacity is over 8 and less than a third is in use; the new capacity is
            // 8, or size plus half when size is over 8. Capacity 30 holding 9 elements becomes 13.
            if (oldHashes.length > 8 && oldSize < oldHashes.length / 3) {
                int newCapacity = oldSize > 8 ? oldSize + (oldSize >> 1) : 8;
                int[] newHashes = this.hashes = new int[newCapacity];
                this.values = new Object[newCapacity];
                // Entries before index are copied into the new arrays unchanged; the following
                // block moves the ones after it down by one.
                if (index > 0) {
                    ArrayUtils.copyInts(0, 0, index, oldHashes, newHashes);
                    ArrayUtils.copyObjectsPrefix(0, index, 6, oldValues, this.values);
                }

                if (index < newSize) {
                    int[] targetHashes = this.hashes;
                    int srcStart = index;
                    int srcEnd = oldSize;
                    int destStart = index + 1;
                    ArrayUtils.copyInts(srcStart, destStart, srcEnd, oldHashes, targetHashes);
                    ArrayUtils.copyObjects(srcStart, destStart, srcEnd, oldValues, this.values);
                }
            } else {
                // Without shrinking, the entries above index slide down one slot within the same
                // arrays.
                if (index < newSize) {
                    int[] srcHashes = oldHashes;
                    int srcStart = index;
                    int srcEnd = oldSize;
                    int destStart = index + 1;
                    ArrayUtils.copyInts(srcStart, destStart, srcEnd, srcHashes, srcHashes);
                    Object[] srcValues = oldValues;
                    ArrayUtils.copyObjects(srcStart, destStart, srcEnd, srcValues, srcValues);
                }

                // Clears the last slot, now past the new count, so the array keeps no leftover
                // reference there.
                this.values[newSize] = null;
            }

            // count is checked once more before the smaller size is committed.
            if (oldSize != this.count) {
                throw new ConcurrentModificationException();
            } else {
                this.count = newSize;
                return removedValue;
            }
        }
    }

    @Override
    public final boolean isEmpty() {
        return this.count <= 0;
    }

    /**
     * Iteration is handed to ArraySetIterator over this instance.
     */
    @Override
    public final Iterator iterator() {
        ArraySet receiver = this;
        return new ArraySetIterator(receiver);
    }

    /**
     * Looks obj up as contains does, then removes it by position through removeAt; returns whether
     * it was found.
     */
    @Override
    public final boolean remove(Object obj) {
        boolean result;
        int index = obj == null
                ? ExecutorHolder.indexOf(this, obj, 0)
                : ExecutorHolder.indexOf(this, obj, obj.hashCode());

        if (index >= 0) {
            result = true;
            this.removeAt(index);
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Removes each element of the argument in turn and reports whether any removal happened.
     */
    @Override
    public final boolean removeAll(Collection entries) {
        entries.getClass();
        Iterator iterator = entries.iterator();
    boolean hasChanged = false;

        while (iterator.hasNext()) {
            Object element = iterator.next();
            hasChanged |= this.remove(element);
        }

        return hasChanged;
    }

    @Override
    public final boolean retainAll(Collection entries) {
        entries.getClass();
        boolean hasChanged = false;

        // Walks from the last slot down, so the shift in removeAt only moves entries already
        // visited; walking upward would skip the element that slides into a freed slot.
        for (int i = this.count - 1; i > -1; --i) {
            Object element = this.values[i];
            // Membership in entries is decided by ListCopier.containsElement.
            if (!ListCopier.containsElement(entries, element)) {
                this.removeAt(i);
                hasChanged = true;
            }
        }

        return hasChanged;
    }

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public final Object[] toArray() {
        // The copy covers only the used slots, so its length is count.
        int size = this.count;
        return ArrayUtils.copyOfObjects(this.values, 0, size);
    }

    @Override
    public final Object[] toArray(Object[] a) {
        a.getClass();
        int size = this.count;
        // A too-short array is replaced by a new one of the same component type; a longer one gets
        // null just after the last element, as Collection.toArray specifies.
        if (a.length < size) {
            a = (Object[]) Array.newInstance(a.getClass().getComponentType(), size);
        } else if (a.length > size) {
            a[size] = null;
        }

        Object[] vals = this.values;
        int srcStart = 0;
        int srcEnd = this.count;
        int destStart = 0;
        ArrayUtils.copyObjects(srcStart, destStart, srcEnd, vals, a);
        return a;
    }

    @Override
    public final String toString() {
        // An empty set prints as {}; otherwise elements are listed in slot order, like {a, b}.
        if (this.isEmpty()) {
            return "{}";
        } else {
            StringBuilder b = new StringBuilder(14 * this.count);
            b.append('{');
            int i = 0;

            for (int size = this.count; i < size; ++i) {
                if (i > 0) {
                    b.append(", ");
                }

                Object value = this.values[i];
                // An element that is this set itself prints as (this Set) instead of recursing
                // into its own toString.
                if (value != this) {
                    b.append(value);
                } else {
                    b.append("(this Set)");
                }
            }

            b.append('}');
            return b.toString();
        }
    }
}
