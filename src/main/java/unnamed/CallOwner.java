package unnamed;

/**
 * Owns a queue of calls and the call in progress, if any.
 */
public class CallOwner {
    public final CallQueue calls = new CallQueue();
    /**
     * Null while no call is in progress.
     */
    public Call inProgressCall;
}
