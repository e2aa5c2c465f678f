/*
 * Creates instances of a class by reflectively invoking the held allocateInstance method on the
 * held unsafe object, without calling any constructor of the class.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Allocates through sun.misc.Unsafe.allocateInstance. */
public final class UnsafeAllocator extends ObjectAllocator {
    public final Object unsafe;
    public final Method allocateInstance;

    public UnsafeAllocator(Object unsafe, Method allocateInstance) {
        this.unsafe = unsafe;
        this.allocateInstance = allocateInstance;
    }

    @Override
    public Object allocateInstance(Class type) throws IllegalAccessException, InvocationTargetException {
        // An exception thrown inside the called method comes back wrapped in
        // InvocationTargetException, as Method.invoke does.
        return this.allocateInstance.invoke(this.unsafe, type);
    }
}
