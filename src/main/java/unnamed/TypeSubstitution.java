package unnamed;

/** Replacements for types: what a type stands for after substitution, or null when it stays. */
public interface TypeSubstitution {
    Object get(TypeRefBase type);

    /** True when this substitution changes no type. */
    default boolean isEmpty() {
        // Defaults to false, so no substitution is skipped unless an implementation overrides
        // this.
        return false;
    }
}
