/*
 * Read-only, random-access List base that builds every query from its subclass's size() and
 * get(int). All mutators throw UnsupportedOperationException. equals compares element by element
 * against any List. indexOf, lastIndexOf and contains never find null. Empty iterators and empty
 * sublists come from shared instances.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {
  public static final ImmutableIterator EMPTY =
      new ImmutableIterator(ImmutableLists.EMPTY_LIST, 0);

  @Override
  public final void add(int index, Object element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean addAll(int index, Collection collection) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean contains(Object object) {
    return indexOf(object) >= 0;
  }

  @Override
  public final boolean equals(Object object) {
    int index;
    Object result;

    if (object == this) {
      return true;
    }
    if (!(object instanceof List)) {
      return false;
    }
    List list = (List) object;
    int size = size();
    if (size != list.size()) {
      return false;
    }

    Object object2;
    // Random-access lists are compared by index; any other list is walked with two iterators
    // below.
    if (list instanceof RandomAccess) {
      for (index = 0; index < size; index++) {
        object = this.get(index);
        object2 = list.get(index);
        if (object != object2 && (object == null || !object.equals(object2))) {
          return false;
        }
      }
      return true;
    }
    Iterator iterator2 = iterator();
    Iterator iterator3 = list.iterator();

    // The loop continues while paired elements are equal, returns true only when both iterators
    // run out together, and returns false at the first mismatch.
    do {
      if (!iterator2.hasNext()) return !iterator3.hasNext();
      if (!iterator3.hasNext()) return false;

      object2 = iterator2.next();
      result = iterator3.next();
    } while (object2 == result || (object2 != null && object2.equals(result)));

    return false;
  }

  @Override
  public final int hashCode() {
    int size = size();
    int result = 1;
    for (int i = 0; i < size; i++) {
      // Uses the 31-based formula: for elements with hashes 1 and 2, the result is 31*1+1 = 32,
      // then 31*32+2 = 994.
      result = 31 * result + get(i).hashCode();
    }
    return result;
  }

  @Override
  public final int indexOf(Object object) {
    // A null query is never found, so contains(null) returns false.
    if (object == null) {
      return -1;
    } else {
      int size = size();
      for (int i = 0; i < size; i++) {
        if (object.equals(get(i))) {
          return i;
        }
      }
      return -1;
    }
  }

  @Override
  public final Iterator iterator() {
    return listIterator(0);
  }

  @Override
  public final int lastIndexOf(Object object) {
    if (object == null) {
      return -1;
    } else {
      for (int i = size() - 1; i >= 0; i--) {
        if (object.equals(this.get(i))) {
          return i;
        }
      }
      return -1;
    }
  }

  @Override
  public final ListIterator listIterator() {
    return listIterator(0);
  }

  @Override
  public int copyInto(Object[] target) {
    int size = size();
    for (int i = 0; i < size; i++) {
      // target must have room for size() elements starting at index 0; the return value is how
      // many were written.
      target[i] = get(i);
    }
    return size;
  }

  @Override
  public final Object remove(int index) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final Object set(int index, Object o) {
    throw new UnsupportedOperationException();
  }

  @Override
  public ImmutableList subList(int start, int end) {
    RangeChecks.checkRange(start, end, size());
    int length = end - start;
    // A full-range request returns this list and an empty one returns the shared empty list.
    // Otherwise a view is made; for example, subList(1, 3) on five elements gives a view starting
    // at 1 with length 2.
    if (length == size()) {
      return this;
    }
    if (length == 0) {
      return ImmutableLists.EMPTY_LIST;
    }
    return new SubListImpl(this, start, length);
  }

  @Override
  public final ImmutableIterator listIterator(int start) {
    int size = size();
    // start may equal size, which places the cursor after the last element; an empty list always
    // gets the shared EMPTY iterator.
    if (start >= 0 && start <= size) {
      if (isEmpty()) {
        return EMPTY;
      } else {
        return new ImmutableIterator(this, start);
      }
    } else {
      // The null return is reached only if IndexErrors.fail returns instead of throwing.
      IndexErrors.fail(RangeChecks.indexMessage("index", start, size));
      return null;
    }
  }

  public ImmutableList(int kind) {
    super(kind);
  }
}
