package unnamed;

/** A value parameter of a function. */
public interface ValueParamDecl {
    /**
     * The parameter's declared type.
     */
    TypeRefBase getType();
}
