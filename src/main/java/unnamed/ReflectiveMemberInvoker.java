package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

public final class ReflectiveMemberInvoker extends ReflectiveMemberCaller {
    public final int mode;

    public ReflectiveMemberInvoker(final Member member, final Type type, final Class clazz, final Type[] array, final int mode) {
        this.mode = mode;
        super(member, type, clazz, array);
    }

    @Override
    public final Object invoke(final Object[] array) throws IllegalAccessException, InvocationTargetException, InstantiationException {
        // Both branches validate the arguments first. Mode 0 appends one trailing null argument;
        // any other mode passes a copy of the arguments unchanged.
        switch (this.mode) {
            default: {
                checkArguments(array);
                return ((Constructor<?>) this.member).newInstance(Arrays.copyOf(array, array.length));
            }
            case 0: {
                checkArguments(array);
                final ArgumentList list = new ArgumentList(2);
                list.addSpread(array);
                list.add(null);
                final ArrayList a = list.items;
                return ((Constructor<?>) this.member).newInstance(a.toArray(new Object[a.size()]));
            }
        }
    }
}
