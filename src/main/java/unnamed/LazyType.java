/*
 * Defers one of two computations, picked by kind. Kind 8 reads a TypeHolder's Java type through
 * its LazySoftValue; kind 25, and any other kind, calls target as a Function0.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collections;

import kotlin.jvm.functions.Function0;

/**
 * Deferred computations, chosen by kind: 8 gives the type arguments of a TypeHolder's Java type;
 * 25 runs a factory function.
 */
public final class LazyType implements Action2 {
    public final int kind;
    public final Object target;

    public LazyType(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 8:
                LazySoftValue source = ((TypeHolder) target).typeSource;
                Type type = source != null ? (Type) source.getValue() : null;
                // Only a parameterized type has arguments. For example, List<String> gives
                // [String], while a plain class or a missing source gives an empty list.
                if (type instanceof ParameterizedType) {
                    return Arrays.asList(((ParameterizedType) type).getActualTypeArguments());
                }
                return Collections.emptyList();
            default:
                return ((Function0) target).invoke();
        }
    }
}
