package unnamed;

/** Takes the result of a billing call. */
public interface OutcomeConsumer {
    /**
     * A single method, so a lambda can stand in for it.
     */
    void accept(BillingResponse result);
}
