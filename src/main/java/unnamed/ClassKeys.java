/*
 * Builds a shared registry when the class loads, filling it with one entry for each of eight
 * collection types, Iterable through Map.Entry, under the MUTABLE lookup mode.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * The registry of collection classes, and its keys.
 */
public final class ClassKeys {
    public static final ClassRegistry registry = new ClassRegistry();

    static {
        Class[] classes = {Iterable.class, Iterator.class, Collection.class, List.class, ListIterator.class, Set.class, Map.class, Map.Entry.class};
        for (Class type : classes) {
            // Only MUTABLE keys are stored, so a lookup with another mode finds nothing.
            registry.entries.put(keyOf(type, LookupMode.MUTABLE), new CollectionClassEntry(new ClassBasedKotlinClass(type)));
        }
    }

    private ClassKeys() {
    }

    public static ClassKey keyOf(Class type, LookupMode mode) {
        return new ClassKey(type, mode);
    }
}
