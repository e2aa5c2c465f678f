package unnamed;

/** Applies a TypeSubstitution to types. */
public final class TypeSubstitutor {
    public final TypeSubstitution substitution;

    public TypeSubstitutor(TypeSubstitution substitution) {
        this.substitution = substitution;
    }

    /**
     * The replacement of type, keeping type's nullable mark; type itself when the substitution has
     * no replacement for it, or when the replacement is a projection with no type of this model
     * (star or metadata type).
     */
    public TypeRefBase substitute(TypeRefBase type, TypeVariance variance) {
        Object replacement = substitution.get(type);
        // Any other replacement, including null or a star projection, leaves the type as it was.
        if (replacement instanceof TypeRefBase) {
            TypeRefBase result = (TypeRefBase) replacement;
            // Nullability is only ever added. For example, T? with T replaced by String gives
            // String?, while a non-null T gives the replacement as it is.
            return type.isMarkedNullable() ? result.makeNullableAsSpecified(true) : result;
        }
        return type;
    }
}
