/*
 * Locates the sun.misc.Unsafe instance as a privileged action. id 1 delegates to
 * ReflectionHelper.findUnsafe. Any other id scans Unsafe's declared fields and returns the first
 * static value that is an Unsafe, or null if none is.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeFinder implements PrivilegedExceptionAction {
    public final int id;

    public UnsafeFinder(int id) {
        this.id = id;
    }

    @Override
    public final Object run() throws IllegalAccessException {
        int id = this.id;
        int index = 0;
        // id 0 and every id other than 1 run the same scan.
        if (id == 0) {
            Field[] declaredFields = Unsafe.class.getDeclaredFields();
            int length = declaredFields.length;
            while (true) {
                if (index >= length) {
                    return null;
                }
                Field field = declaredFields[index];
                field.setAccessible(true);
                Class<Unsafe> cls = Unsafe.class;
                // Passing null reads a static field; on an instance field this call throws
                // NullPointerException.
                Object obj = field.get(null);
                if (cls.isInstance(obj)) {
                    return Unsafe.class.cast(obj);
                }
                index++;
            }
        } else if (id != 1) {
            Field[] declaredFields = Unsafe.class.getDeclaredFields();
            int length = declaredFields.length;
            while (true) {
                if (index >= length) {
                    return null;
                }
                Field field = declaredFields[index];
                field.setAccessible(true);
                Class<Unsafe> cls = Unsafe.class;
                Object obj = field.get(null);
                if (cls.isInstance(obj)) {
                    return Unsafe.class.cast(obj);
                }
                index++;
            }
        } else {
            return ReflectionHelper.findUnsafe();
        }
    }
}
