package unnamed;

/**
 * Supplies the type of a constant made up from code, from the built-ins; kind 0 is the array of strings.
 */
public final class TypeProvider {
    public final ProjectionSource builtIns;
    public final int kind;

    public TypeProvider(ProjectionSource builtIns, int kind) {
        this.builtIns = builtIns;
        this.kind = kind;
    }

    /** The name of the type supplied. */
    public String typeName() {
        // Every kind other than 0 names kotlin.Any. builtIns is not consulted for the name.
        return kind == 0 ? "kotlin.Array<kotlin.String>" : "kotlin.Any";
    }
}
