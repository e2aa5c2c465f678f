package unnamed;

/** The parse result of a line with nothing to parse. */
public final class EmptyResult extends BaseResult {
    /**
     * The only instance, since the constructor is private.
     */
    public static final EmptyResult INSTANCE = new EmptyResult();

    private EmptyResult() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
