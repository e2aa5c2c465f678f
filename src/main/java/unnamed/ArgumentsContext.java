package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Turns the type arguments of a metadata type into arguments of the reflected type: a star stays a
 * star; any other argument's type is built the same way as the type itself.
 */
public final class ArgumentsContext implements Function1 {
    public final ClassLoader classLoader;
    public final TypeParameterResolver typeParameterResolver;
    public final Action1 action;
    public final Ref typeRef;

    public ArgumentsContext(ClassLoader classLoader, TypeParameterResolver typeParameterResolver, Action1 action, Ref typeRef) {
        this.classLoader = classLoader;
        this.typeParameterResolver = typeParameterResolver;
        this.action = action;
        this.typeRef = typeRef;
    }

    @Override
    public Object invoke(Object argument) {
        TypeProjection projection = (TypeProjection) argument;
        // A null type marks a star projection, which carries no variance.
        if (projection.type == null) {
            return TypeProjection.STAR;
        }
        // The argument's type is built with the same class loader and type-parameter resolver as
        // the outer type.
        KotlinTypeRecord type = CommonHelpers.createKotlinType((ProtoType) projection.type, classLoader, typeParameterResolver, null);
        // The variance is kept as it was written.
        return new TypeProjection(projection.variance, type);
    }
}
