package unnamed;

/** Update state meaning the installed build is the newest offered. */
public final class UpToDateState extends UpdateState {
    /**
     * The single shared instance. The private constructor keeps it the only one.
     */
    public static final UpToDateState INSTANCE = new UpToDateState();

    private UpToDateState() {
    }

    @Override
    public String toString() {
        return "UpToDate";
    }
}
