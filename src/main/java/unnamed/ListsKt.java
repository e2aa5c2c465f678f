/*
 * Static helpers for adding to and removing from mutable lists, each working in place on the list
 * passed in.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public abstract class ListsKt extends Sorter {
    public static void addAllArray(AbstractList abstractList, Object[] objArr) {
        List listAsList;
        // Throws NullPointerException for a null array before anything is added.
        objArr.getClass();
        listAsList = Arrays.asList(objArr);
        listAsList.getClass();
        abstractList.addAll(listAsList);
    }

    public static void addAllIterable(Collection collection, Iterable iterable) {
        iterable.getClass();
        // A Collection is added in one addAll call; other iterables are copied element by element.
        if (iterable instanceof Collection) {
            collection.addAll((Collection) iterable);
            return;
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            collection.add(it.next());
        }
    }

    /**
     * Removes every element the listener accepts, in two passes: kept elements slide forward to
     * index i3, then the leftover tail is removed from the end. For [a, b, c, d] with b matched, c
     * and d move to indexes 1 and 2, i becomes 3, and only index 3 is removed. Removing from the
     * end means no remove call shifts other elements.
     */
    public static void removeAllMatching(ArrayList arrayList, ItemListener itemListener) {
        int i = 0;
        int size = arrayList.size() - 1;
        int i2 = 0;
        if (size >= 0) {
            int i3 = 0;
            while (true) {
                Object obj = arrayList.get(i2);
                if (!((Boolean) itemListener.invoke(obj)).booleanValue()) {
                    if (i3 != i2) {
                        arrayList.set(i3, obj);
                    }
                    i3++;
                }
                if (i2 == size) {
                    break;
                } else {
                    i2++;
                }
            }
            i = i3;
        }
        // Stops when nothing was matched or the list is empty, where size is -1 and i is 0.
        if (!(i < arrayList.size()) || size < i) {
            return;
        }
        while (true) {
            arrayList.remove(size);
            if (size == i) {
                return;
            } else {
                size--;
            }
        }
    }

    /**
     * Removing index 0 shifts all remaining elements down by one.
     */
    public static Object removeFirstOrThrow(ArrayList arrayList) {
        if (arrayList.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return arrayList.remove(0);
    }

    public static Object removeLastOrThrow(List list) {
        list.getClass();
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.remove(list.size() - 1);
    }

    /**
     * Unlike removeLastOrThrow, an empty list is left unchanged without error.
     */
    public static void removeLastIfAny(ArrayList arrayList) {
        if (arrayList.isEmpty()) {
            return;
        }
        arrayList.remove(arrayList.size() - 1);
    }
}
