/*
 * Creates an instance of a class without running the class's own constructors by calling a
 * reflective static allocation method.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Allocates through ObjectInputStream.newInstance, running Object's constructor only. */
public final class ObjectInputStreamAllocator extends ObjectAllocator {
    public final Method newInstance;

    public ObjectInputStreamAllocator(Method newInstance) {
        this.newInstance = newInstance;
    }

    @Override
    public Object allocateInstance(Class type) throws IllegalAccessException, InvocationTargetException {
        // The method is static, so the receiver is null; Object.class names the class whose
        // no-argument constructor runs.
        return this.newInstance.invoke(null, type, Object.class);
    }
}
