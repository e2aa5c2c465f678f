/*
 * Picks, once at class initialization, a way to create objects without calling their own
 * constructors, and stores it in INSTANCE. It tries sun.misc.Unsafe.allocateInstance first, then
 * the private ObjectStreamClass.newInstance with Object's constructor ID, then
 * ObjectInputStream.newInstance. Each failure is caught and the next option tried, and
 * FallbackAllocator is used when all three fail.
 */
package unnamed;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ObjectAllocator {
    public static final ObjectAllocator INSTANCE;

    static {
        ObjectAllocator allocator;
        try {
            Class<?> unsafe = Class.forName("sun.misc.Unsafe");
            Field theUnsafe = unsafe.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            Object unsafeInstance = theUnsafe.get(null);
            Method allocateInstance = unsafe.getMethod("allocateInstance", Class.class);
            allocator = new UnsafeAllocator(unsafeInstance, allocateInstance);
        } catch (Exception e) {
            try {
                Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                getConstructorId.setAccessible(true);
                // Object's constructor ID is read once here and stored in the allocator for its
                // later calls.
                int constructorId = (Integer) getConstructorId.invoke(null, Object.class);
                Method newInstance = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, Integer.TYPE);
                newInstance.setAccessible(true);
                allocator = new ObjectStreamClassAllocator(newInstance, constructorId);
            } catch (Exception e2) {
                try {
                    Method streamNewInstance = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
                    streamNewInstance.setAccessible(true);
                    allocator = new ObjectInputStreamAllocator(streamNewInstance);
                } catch (Exception e3) {
                    allocator = new FallbackAllocator();
                }
            }
        }
        INSTANCE = allocator;
    }

    /**
     * Creates an instance of type with the chosen strategy, passing through reflective exceptions.
     */
    public abstract Object allocateInstance(Class type) throws IllegalAccessException, InvocationTargetException;
}
