/*
 * Calls the wrapped member as a constructor after checkArguments, passing either the given
 * arguments or those plus one extra null.
 */
package unnamed;

import kotlin.jvm.internal.SpreadBuilder;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.Arrays;

public final class ReflectiveMemberInvoker extends ReflectiveMemberCaller {
    /**
     * 0 appends a trailing null argument; any other value passes a copy of the arguments
     * unchanged.
     */
    public final int mode;

    public ReflectiveMemberInvoker(final Member member, final Type type, final Class clazz, final Type[] array, final int mode) {
        super(member, type, clazz, array);
        this.mode = mode;
    }

    @Override
    public final Object invoke(final Object[] array) throws IllegalAccessException, InvocationTargetException, InstantiationException {
        switch (this.mode) {
            default: {
                checkArguments(array);
                return ((Constructor<?>) this.member).newInstance(Arrays.copyOf(array, array.length));
            }
            case 0: {
                checkArguments(array);
                // With two arguments in, three reach the constructor, and the last one is null.
                final SpreadBuilder list = new SpreadBuilder(2);
                list.addSpread(array);
                list.add(null);
                return ((Constructor<?>) this.member).newInstance(list.toArray(new Object[list.size()]));
            }
        }
    }
}
