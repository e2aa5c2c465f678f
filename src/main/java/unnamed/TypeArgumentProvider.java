/*
 * Produces, on demand, the type argument at a fixed position. With kind 0 it takes the
 * TypeHolder's reflected Java type and picks the argument by the form of that type. Kinds 1 and
 * other take the element straight from a list.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.List;

import kotlin.LazyThreadSafetyMode;
import kotlin.collections.ArraysKt;

/**
 * kind picks what source is: 0 is an Action2 giving a TypeHolder, 1 is a TypedDeclaration and any other
 * value is a List. index chooses the argument.
 */
public final class TypeArgumentProvider implements Action2 {
    public final Object source;
    public final int index;
    public final int kind;

    public TypeArgumentProvider(int index, int kind, Object obj) {
        this.kind = kind;
        this.source = obj;
        this.index = index;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        int index = this.index;
        Object source = this.source;
        switch (kind) {
            case 0:
                TypeHolder typeHolder = (TypeHolder) ((Action2) source).get();
                // Built with PUBLICATION mode, but getValue() is called only in the
                // ParameterizedType branch, so the argument list is computed only for
                // parameterized types.
                ValueProvider lazyArguments = Navigation.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyType(8, typeHolder));
                LazySoftValue typeReference = typeHolder.typeSource;
                // A missing typeSource leaves javaType null, and no instanceof test matches null,
                // so it goes to the non-generic failure branch.
                Type javaType = typeReference != null ? (Type) typeReference.get() : null;
                if (javaType instanceof Class) {
                    Class<?> cls = (Class<?>) javaType;
                    // The index is ignored for a Class: String[] gives String at any position, and
                    // a non-array class gives Object.
                    return cls.isArray() ? cls.getComponentType() : Object.class;
                } else if (javaType instanceof GenericArrayType) {
                    // A generic array has one argument, its component type, so only index 0 is
                    // accepted.
                    if (index == 0) {
                        return ((GenericArrayType) javaType).getGenericComponentType();
                    }
                    MultiKeyManager.throwKeyFailure(typeHolder, "Array type has been queried for a non-0th argument: ");
                    return null;
                } else if (javaType instanceof ParameterizedType) {
                    Type type2 = (Type) ((List) lazyArguments.getValue()).get(index);
                    if (!(type2 instanceof WildcardType)) {
                        return type2;
                    }
                    WildcardType wildcardType = (WildcardType) type2;
                    Type[] lowerBounds = wildcardType.getLowerBounds();
                    lowerBounds.getClass();
                    // A wildcard is replaced by its first lower bound, or else by its first upper
                    // bound. So ? super Integer gives Integer, ? extends Number gives Number, and
                    // a bare ? gives the Object upper bound that reflection reports.
                    Type type3 = (Type) ArraysKt.firstOrNull(lowerBounds);
                    if (type3 != null) {
                        return type3;
                    }
                    Type[] upperBounds = wildcardType.getUpperBounds();
                    upperBounds.getClass();
                    return (Type) ArraysKt.first(upperBounds);
                } else {
                    MultiKeyManager.throwKeyFailure(typeHolder, "Non-generic type has been queried for arguments: ");
                    return null;
                }
            case 1:
                Object argument = ((TypedDeclaration) source).arguments().get(index);
                // getClass() turns a null argument into a NullPointerException before the cast.
                argument.getClass();
                return (TypeArgument) argument;
            default:
                return (TypeArgument) ((List) source).get(index);
        }
    }
}
