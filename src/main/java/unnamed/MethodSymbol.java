package unnamed;

/**
 * A method by name and descriptor.
 */
public final class MethodSymbol extends MemberSymbol {
    /**
     * Adds nothing to MemberSymbol; the type alone marks a method.
     */
    public MethodSymbol(String name, String descriptor) {
        super(name, descriptor);
    }
}
