package unnamed;

import java.util.List;

/** Builds the substitution of a type constructor's parameters by type arguments. */
public final class TypeSubstitutions {
    public static final TypeSubstitutions factory = new TypeSubstitutions();

    private TypeSubstitutions() {
    }

    /**
     * A substitution that replaces a type whose classifier is the i-th parameter of constructor by
     * the i-th argument (a TypeProjection), as far as both lists reach.
     */
    public TypeSubstitution create(EntitySetContract constructor, List arguments) {
        final List parameters = constructor.getParameters();
        // The list references are kept, not copied, and get reads them on every call.
        final List args = arguments;
        return new TypeSubstitution() {
            @Override
            public Object get(TypeRefBase type) {
                // The classifier is found by equals in the parameter list, and the first match
                // gives the index.
                int index = parameters.indexOf(type.getConstructor().getClassifier());
                // A parameter with no matching argument leaves the type unchanged, e.g. with two
                // parameters and one argument, the second parameter stays.
                if (index < 0 || index >= args.size()) {
                    return null;
                }
                return args.get(index);
            }
        };
    }
}
