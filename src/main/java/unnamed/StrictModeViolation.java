package unnamed;

/**
 * A fragment strict-mode violation, naming the fragment it happened in.
 */
public class StrictModeViolation extends RuntimeException {
    /**
     * Lets a handler tell which fragment broke the rule without parsing the message.
     */
    public final BaseFragment fragment;

    public StrictModeViolation(BaseFragment fragment, String message) {
        super(message);
        this.fragment = fragment;
    }
}
