/*
 * Creates an instance of a class without running the class's own constructors by calling a
 * reflective static allocation method with a stored constructor id.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Allocates through ObjectStreamClass.newInstance with Object's constructor id. */
public final class ObjectStreamClassAllocator extends ObjectAllocator {
    public final Method newInstance;
    public final int constructorId;

    public ObjectStreamClassAllocator(Method newInstance, int constructorId) {
        this.newInstance = newInstance;
        this.constructorId = constructorId;
    }

    @Override
    public Object allocateInstance(Class type) throws IllegalAccessException, InvocationTargetException {
        // The receiver is null because the method is static; an exception thrown inside it arrives
        // wrapped in InvocationTargetException.
        return this.newInstance.invoke(null, type, this.constructorId);
    }
}
