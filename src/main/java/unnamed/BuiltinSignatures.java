package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * Built-in functions whose JVM method has another name, by signature (see BaseResult.computeSignature),
 * and the names of built-in functions with a special generic signature.
 */
public final class BuiltinSignatures {
    /**
     * A LinkedHashMap keeps the entries in the order they are put.
     */
    public static final LinkedHashMap<String, SymbolName> namesBySignature = new LinkedHashMap<>();
    /** The short names of the functions in namesBySignature. */
    public static final Set<SymbolName> mappedNames = new HashSet<>();
    public static final Set<SymbolName> genericNames = new HashSet<>();

    static {
        put("java/lang/Number", "toByte", "()", "byteValue");
        put("java/lang/Number", "toShort", "()", "shortValue");
        put("java/lang/Number", "toInt", "()", "intValue");
        put("java/lang/Number", "toLong", "()", "longValue");
        put("java/lang/Number", "toFloat", "()", "floatValue");
        put("java/lang/Number", "toDouble", "()", "doubleValue");
        put("java/lang/CharSequence", "get", "(I)", "charAt");
        // The (I) parameter tells List.remove(int) apart from remove(Object), whose name is in
        // genericNames.
        put("java/util/List", "removeAt", "(I)", "remove");
        // These names get a special generic signature, not another JVM name; "remove" and "get"
        // also appear among the mapped functions.
        for (String name : Arrays.asList("containsAll", "removeAll", "retainAll", "contains", "remove",
                "indexOf", "lastIndexOf", "containsKey", "containsValue", "get", "getOrDefault")) {
            genericNames.add(new SymbolName(name));
        }
    }

    private BuiltinSignatures() {
    }

    private static void put(String owner, String name, String parameters, String jvmName) {
        // The key has the owner, name and parameters but no return type, e.g.
        // "java/lang/Number.toInt()" maps to intValue.
        namesBySignature.put(owner + "." + name + parameters, new SymbolName(jvmName));
        mappedNames.add(new SymbolName(name));
    }
}
