/*
 * Calls a Method on a receiver fixed at construction, handing the method's generic return and
 * parameter types to ReflectiveMemberCaller.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class ReflectiveInvoker extends ReflectiveMemberCaller {
    public final Object boundReceiver;

    public ReflectiveInvoker(Object obj, Method method) {
        super(method, method.getGenericReturnType(), null, method.getGenericParameterTypes());
        this.boundReceiver = obj;
    }

    @Override
    public final Object invoke(Object[] objArr) throws IllegalAccessException, InvocationTargetException {
        // A null argument array fails here with NullPointerException. The method is then invoked
        // on a copy of the arguments.
        objArr.getClass();
        checkArguments(objArr);
        Object[] copyOf = Arrays.copyOf(objArr, objArr.length);
        return ((Method) this.member).invoke(this.boundReceiver, copyOf);
    }
}
