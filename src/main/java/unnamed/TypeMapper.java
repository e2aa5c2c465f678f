package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Steps over metadata types: ARGUMENT_SELECTOR goes to the outer type, ARGUMENT_MAPPER gives a
 * type's arguments.
 */
public final class TypeMapper implements Function1 {
    public static final TypeMapper ARGUMENT_SELECTOR = new TypeMapper(0);
    public static final TypeMapper ARGUMENT_MAPPER = new TypeMapper(1);

    public final int kind;

    private TypeMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object type) {
        // Any input that is not a ProtoType throws ClassCastException.
        ProtoType protoType = (ProtoType) type;
        // Kind 0 gives outerType. Every other kind gives the arguments.
        return kind == 0 ? protoType.outerType : protoType.arguments;
    }
}
