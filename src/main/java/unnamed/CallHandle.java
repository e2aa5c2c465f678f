package unnamed;

/**
 * The call an AsyncCall reports a failure for.
 */
public interface CallHandle {
}
