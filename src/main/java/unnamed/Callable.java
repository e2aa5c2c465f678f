package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

/**
 * A reflective call target: the reflected member, its parameter and return types, and the call
 * itself.
 */
public interface Callable {
    List getParameters();

    Member getMember();

    Type getReturnType();

    boolean isVarArgs();

    /**
     * args follow the order of getParameters. Errors from the callee come back wrapped in
     * InvocationTargetException.
     */
    Object call(Object[] args) throws IllegalAccessException, InvocationTargetException;
}
