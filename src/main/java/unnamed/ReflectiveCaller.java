/*
 * Contract for invoking one reflected member: call hands the argument array to it, with the member
 * and its signature types exposed for checks.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Calls a function through Java reflection.
 */
public interface ReflectiveCaller {
    Member getMember();

    boolean isSuspend();

    Object call(Object[] args) throws IllegalAccessException, InvocationTargetException;

    Type getReturnType();

    List<Class<?>> getParameterTypes();
}
