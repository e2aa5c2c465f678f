package unnamed;

/**
 * Told when a forwarding source ends, and of the state changes of the response it reads.
 */
public interface CloseCause {
    /**
     * The cancellation cause, reachable from implementors without a qualifier.
     */
    ExhaustionCause CANCELED = ExhaustionCause.CANCELED;

    void onSourceFinished(ForwardingSource source, ExhaustionCause cause);

    void onStateChanged(ForwardingSource source, ResponseState state);
}
