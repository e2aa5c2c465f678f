package unnamed;

import kotlin.jvm.functions.Function1;

/** Tests for the overridden built-in that gives a member its JVM mapping. */
public final class MappingPredicates {
    /** A built-in property (or accessor of one) with another JVM getter name. */
    public static final Function1<Object, Boolean> propertyMapping = new Function1<Object, Boolean>() {
        @Override
        public Boolean invoke(Object declaration) {
            return BuiltinPredicates.hasMapping.invoke(DeclUtils.original((CallableDecl) declaration));
        }
    };

    /** A built-in function whose signature has another JVM name. */
    public static final Function1<Object, Boolean> functionMapping = new Function1<Object, Boolean>() {
        @Override
        public Boolean invoke(Object declaration) {
            if (!(declaration instanceof SimpleFunctionDecl) || !ProjectionSource.isBuiltIn((DeclarationOwner) declaration)) {
                return false;
            }
            String signature = BaseResult.computeSignature((SimpleFunctionDecl) declaration);
            return signature != null && BuiltinSignatures.namesBySignature.containsKey(signature);
        }
    };

    /** A built-in function with a special generic signature. */
    public static final Function1<Object, Boolean> specialMapping = new Function1<Object, Boolean>() {
        @Override
        public Boolean invoke(Object declaration) {
            CallableDecl member = (CallableDecl) declaration;
            return member instanceof FunctionDecl && ProjectionSource.isBuiltIn(member)
                    && BuiltinSignatures.genericNames.contains(member.getName());
        }
    };

    private MappingPredicates() {
    }
}
