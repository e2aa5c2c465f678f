package unnamed;

/**
 * Reads the members of a declaration in its {@link ReadContext}.
 */
public final class MemberReader {
    public final ReadContext context;

    public MemberReader(ReadContext context) {
        this.context = context;
    }

    /**
     * The container the owner's members are read from: the owner itself when it holds members read
     * from metadata, else none.
     */
    public OwnerContainer containerOf(Declaration owner) {
        return owner instanceof OwnerContainer ? (OwnerContainer) owner : null;
    }
}
