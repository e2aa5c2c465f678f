/*
 * Gets the Unsafe singleton by reflectively reading its private static field; a runtime without
 * that field gives null instead of an exception.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/** Reads the Unsafe singleton from its well-known static field "theUnsafe". */
public final class ReflectionHelper {
    private ReflectionHelper() {
    }

    public static Unsafe findUnsafe() throws IllegalAccessException {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (NoSuchFieldException e) {
            return null;
        }
    }
}
