/*
 * Resolves a ClassId to a Java Class: first through a fixed table of Kotlin built-in names, then
 * through Class.forName with the given loader, then wraps the result in the requested number of
 * array levels. The table is filled once in the static block and only read afterwards.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads the Java class of a class id; Kotlin's built-in classes map to the Java classes that stand
 * for them.
 */
public final class ClassLoaders {
    /**
     * Keyed by dotted full Kotlin names; primitives map to primitive classes such as int.class,
     * not their boxes.
     */
    private static final Map<String, Class> BUILT_INS = new HashMap<>();

    static {
        BUILT_INS.put("kotlin.Any", Object.class);
        BUILT_INS.put("kotlin.String", String.class);
        BUILT_INS.put("kotlin.CharSequence", CharSequence.class);
        BUILT_INS.put("kotlin.Throwable", Throwable.class);
        BUILT_INS.put("kotlin.Cloneable", Cloneable.class);
        BUILT_INS.put("kotlin.Number", Number.class);
        BUILT_INS.put("kotlin.Comparable", Comparable.class);
        BUILT_INS.put("kotlin.Enum", Enum.class);
        BUILT_INS.put("kotlin.Annotation", java.lang.annotation.Annotation.class);
        BUILT_INS.put("kotlin.Boolean", boolean.class);
        BUILT_INS.put("kotlin.Char", char.class);
        BUILT_INS.put("kotlin.Byte", byte.class);
        BUILT_INS.put("kotlin.Short", short.class);
        BUILT_INS.put("kotlin.Int", int.class);
        BUILT_INS.put("kotlin.Float", float.class);
        BUILT_INS.put("kotlin.Long", long.class);
        BUILT_INS.put("kotlin.Double", double.class);
        BUILT_INS.put("kotlin.collections.Iterable", Iterable.class);
        BUILT_INS.put("kotlin.collections.Iterator", java.util.Iterator.class);
        BUILT_INS.put("kotlin.collections.Collection", java.util.Collection.class);
        BUILT_INS.put("kotlin.collections.List", java.util.List.class);
        BUILT_INS.put("kotlin.collections.Set", java.util.Set.class);
        BUILT_INS.put("kotlin.collections.Map", java.util.Map.class);
        // The nested name uses a dot, matching the key loadClass builds from the dotted relative
        // name rather than the $ binary name.
        BUILT_INS.put("kotlin.collections.Map.Entry", java.util.Map.Entry.class);
        BUILT_INS.put("kotlin.collections.ListIterator", java.util.ListIterator.class);
    }

    private ClassLoaders() {
    }

    /** The class, wrapped in arrayDimensions array levels; null when the loader does not have it. */
    public static Class loadClass(ClassLoader classLoader, ClassId classId, int arrayDimensions) {
        String packageName = classId.packageFqName.toString();
        String relative = classId.relativeClassName.toString();
        // Key built like binaryName but keeping dots: package "kotlin" with relative "Int" gives
        // "kotlin.Int", a hit, so int.class is used and no loader is asked.
        Class result = BUILT_INS.get(packageName.isEmpty() ? relative : packageName + "." + relative);
        if (result == null) {
            try {
                // Passing false leaves the class uninitialized, so its static blocks do not run
                // here; binaryName supplies the $ form that forName needs for nested classes.
                result = Class.forName(classId.binaryName(), false, classLoader);
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
        // Two dimensions on int.class give int[] and then int[][]; zero or a negative count leaves
        // the class as it is.
        for (int i = 0; i < arrayDimensions; i++) {
            result = arrayClassOf(result);
        }
        return result;
    }

    public static Class arrayClassOf(Class componentType) {
        return Array.newInstance(componentType, 0).getClass();
    }
}
