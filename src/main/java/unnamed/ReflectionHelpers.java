/*
 * Describes constructors for error messages and holds one shared ReflectionAccessor.
 */
package unnamed;

import java.lang.reflect.Constructor;

/** Descriptions of reflected members for error messages. */
public final class ReflectionHelpers {
    public static final ReflectionAccessor accessor = new ReflectionAccessor();

    private ReflectionHelpers() {
    }

    /** "Type(ParamType, ParamType)" for the constructor. */
    public static String describeConstructor(Constructor<?> constructor) {
        StringBuilder sb = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
        Class<?>[] params = constructor.getParameterTypes();
        for (int i = 0; i < params.length; i++) {
            // A separator goes before each parameter but the first, so a pkg.Foo constructor
            // taking (String, int) gives "pkg.Foo(String, int)", and one with no parameters gives
            // "pkg.Foo()".
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(params[i].getSimpleName());
        }
        return sb.append(')').toString();
    }
}
