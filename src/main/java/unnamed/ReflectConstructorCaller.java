/*
 * Calls a constructor reflectively with a fixed receiver as its first argument. Kind 0 also
 * appends a trailing null argument; other kinds pass only the receiver followed by the caller's
 * arguments. The parameter types given to the superclass leave out the extra slots, so
 * checkArguments sees only the caller-supplied values.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.SpreadBuilder;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;

public final class ReflectConstructorCaller extends ReflectiveMemberCaller {
    public final int kind;
    public final Object receiver;

    public ReflectConstructorCaller(Constructor constructor, Object obj, int i) {
        super(constructor, constructor.getDeclaringClass(), null, parameterTypes(constructor, i));
        this.kind = i;
        this.receiver = obj;
    }

    // Kind 1 drops the first parameter type; the other kinds drop the first and the last one.
    private static Type[] parameterTypes(Constructor constructor, int i) {
        Type[] genericParameterTypes = constructor.getGenericParameterTypes();
        genericParameterTypes.getClass();
        switch (i) {
            case 1:
                return (Type[]) ArraysKt.copyOfRange(genericParameterTypes, 1, genericParameterTypes.length);
            default:
                // With two or fewer parameters nothing lies between the first and the last, so an
                // empty array is returned. A three-parameter constructor keeps only its middle
                // type.
                if (genericParameterTypes.length <= 2) {
                    return new Type[0];
                }
                return (Type[]) ArraysKt.copyOfRange(genericParameterTypes, 1, genericParameterTypes.length - 1);
        }
    }

    @Override
    public final Object invoke(Object[] objArr) throws IllegalAccessException, InstantiationException, InvocationTargetException {
        int i = this.kind;
        Object obj = this.receiver;
        Member member = this.member;
        // A null argument array throws NullPointerException before any check.
        objArr.getClass();
        switch (i) {
            case 0: {
                checkArguments(objArr);
                Constructor constructor = (Constructor) member;
                // Three pieces are gathered: the receiver, the spread arguments and a trailing
                // null. Arguments [a, b] become [receiver, a, b, null].
                SpreadBuilder builder = new SpreadBuilder(3);
                builder.add(obj);
                builder.addSpread(objArr);
                builder.add(null);
                return constructor.newInstance(builder.toArray(new Object[builder.size()]));
            }
            default: {
                checkArguments(objArr);
                Constructor constructor = (Constructor) member;
                // Arguments [a, b] become [receiver, a, b].
                SpreadBuilder builder2 = new SpreadBuilder(2);
                builder2.add(obj);
                builder2.addSpread(objArr);
                return constructor.newInstance(builder2.toArray(new Object[builder2.size()]));
            }
        }
    }
}
