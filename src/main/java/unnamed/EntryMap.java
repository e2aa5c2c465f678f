/*
 * Maps extensions by the pair of field number and containing type. The no-argument constructor
 * gives a mutable `HashMap` that `addEntry` fills. The int constructor gives
 * `Collections.EMPTY_MAP`, which is immutable, so `addEntry` on such an instance throws
 * `UnsupportedOperationException`.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EntryMap {
    public static final int zero;
    public final Map entries;

    public EntryMap() {
        this.entries = new HashMap();
    }

    public final void addEntry(RegisteredExtension extension) {
        ExtensionKey key = new ExtensionKey(extension.descriptor.number, extension.containingType);
        // Registering a second extension with the same number and containing type replaces the
        // first.
        this.entries.put(key, extension);
    }

    public EntryMap(int i) {
        this.entries = Collections.EMPTY_MAP;
    }

    static {
        new EntryMap(0);
        zero = 0;
    }
}
