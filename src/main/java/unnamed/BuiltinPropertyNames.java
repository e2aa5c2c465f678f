package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Built-in properties whose JVM getter has another name, by the property's qualified name. */
public final class BuiltinPropertyNames {
    public static final Map<FqName, SymbolName> jvmNames = new HashMap<>();
    /** The short names of the properties in jvmNames. */
    public static final Set<SymbolName> names = new HashSet<>();

    static {
        // The JVM name is the method itself: Enum.name is read through name(), not getName().
        put("kotlin.Enum.name", "name");
        put("kotlin.Enum.ordinal", "ordinal");
        put("kotlin.collections.Collection.size", "size");
        put("kotlin.collections.Map.size", "size");
        put("kotlin.CharSequence.length", "length");
        put("kotlin.collections.Map.keys", "keySet");
        put("kotlin.collections.Map.values", "values");
        put("kotlin.collections.Map.entries", "entrySet");
    }

    private BuiltinPropertyNames() {
    }

    private static void put(String property, String jvmName) {
        jvmNames.put(new FqName(property), new SymbolName(jvmName));
        // The short name is the text after the last dot, e.g. "keys" for
        // kotlin.collections.Map.keys. Both size entries add one "size" to the set.
        names.add(new SymbolName(property.substring(property.lastIndexOf('.') + 1)));
    }
}
