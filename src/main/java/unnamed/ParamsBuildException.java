package unnamed;

/**
 * Thrown when parameters that are fixed in the code fail to build, which is a bug.
 */
public final class ParamsBuildException extends RuntimeException {
    public ParamsBuildException(Throwable cause) {
        // The cause is kept so the original failure shows in the stack trace.
        super(cause);
    }
}
