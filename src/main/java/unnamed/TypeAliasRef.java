package unnamed;

/**
 * A type constructor that is a type alias, by its slash-separated name.
 */
public final class TypeAliasRef implements TypeConstructorRef {
    /**
     * Kept slash-separated as given, not converted to dots.
     */
    public final String name;

    public TypeAliasRef(String name) {
        this.name = name;
    }
}
