/*
 * Fills a map once, at class load, from each read-only kotlin.collections class id to the id of
 * its mutable counterpart; nested classes such as Map.Entry use a dotted relative name.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The read-only collection classes that have a mutable counterpart, each with that counterpart.
 */
public final class MutableCollectionMappings {
    public static final Map<ClassId, ClassId> mutableClassIds = new HashMap<>();

    static {
        // Each row is the read-only name, then the mutable name; a new pair needs only a new row.
        String[][] pairs = {
                {"Iterable", "MutableIterable"}, {"Iterator", "MutableIterator"}, {"Collection", "MutableCollection"},
                {"List", "MutableList"}, {"ListIterator", "MutableListIterator"}, {"Set", "MutableSet"},
                {"Map", "MutableMap"}, {"Map.Entry", "MutableMap.MutableEntry"}};
        FqName collections = new FqName("kotlin.collections");
        for (String[] pair : pairs) {
            mutableClassIds.put(new ClassId(collections, new FqName(pair[0]), false), new ClassId(collections, new FqName(pair[1]), false));
        }
    }

    private MutableCollectionMappings() {
    }
}
