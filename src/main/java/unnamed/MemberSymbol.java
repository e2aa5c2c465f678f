package unnamed;

/**
 * A JVM member by name and descriptor.
 */
public abstract class MemberSymbol {
    public final String name;
    public final String descriptor;

    /**
     * Both parts are stored as given, with no check on either.
     */
    public MemberSymbol(String name, String descriptor) {
        this.name = name;
        this.descriptor = descriptor;
    }
}
