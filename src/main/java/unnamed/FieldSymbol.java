package unnamed;

/**
 * A field by name and descriptor.
 */
public final class FieldSymbol extends MemberSymbol {
    /**
     * Adds nothing to MemberSymbol but its own type.
     */
    public FieldSymbol(String name, String descriptor) {
        super(name, descriptor);
    }
}
