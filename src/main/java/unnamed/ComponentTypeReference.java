/*
 * Wraps Class.getComponentType as a one-argument function object, with one shared INSTANCE so
 * callers need not allocate their own.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ComponentTypeReference extends FunctionReferenceImpl implements ItemListener {
    public static final ComponentTypeReference INSTANCE = new ComponentTypeReference(1, Class.class, "getComponentType", "getComponentType()Ljava/lang/Class;", 0);

    @Override // unnamed.ItemListener
    public final Object invoke(Object obj) {
        Class cls = (Class) obj;
        // Throws NullPointerException for a null argument; for a class that is not an array the
        // result is null.
        cls.getClass();
        return cls.getComponentType();
    }

    public ComponentTypeReference(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
