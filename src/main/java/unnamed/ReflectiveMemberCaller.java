package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

/**
 * Calls one reflected member. The parameter types are those the caller must supply; with an
 * instance class, the receiver comes first among them.
 */
public abstract class ReflectiveMemberCaller {
    public final Member member;
    public final Type returnType;
    public final Class instanceClass;
    public final List parameterTypes;

    public ReflectiveMemberCaller(Member member, Type returnType, Class instanceClass, Type[] valueParameterTypes) {
        this.member = member;
        this.returnType = returnType;
        this.instanceClass = instanceClass;
        Type[] types;
        // The receiver becomes parameter 0, so callers pass it as args[0]: two value parameters
        // give a list of three.
        if (instanceClass != null) {
            types = new Type[valueParameterTypes.length + 1];
            types[0] = instanceClass;
            System.arraycopy(valueParameterTypes, 0, types, 1, valueParameterTypes.length);
        } else {
            types = valueParameterTypes;
        }
        // Arrays.asList gives a fixed-size list, so adding or removing throws.
        this.parameterTypes = Arrays.asList(types);
    }

    /** Throws IllegalArgumentException when the number of arguments differs from the parameters. */
    public final void checkArguments(Object[] args) {
        // Only the count is checked here, not the argument types.
        if (this.parameterTypes.size() != args.length) {
            throw new IllegalArgumentException("Callable expects " + this.parameterTypes.size()
                    + " arguments, but " + args.length + " were provided.");
        }
    }

    public abstract Object invoke(Object[] args)
            throws IllegalAccessException, InvocationTargetException, InstantiationException;
}
