package unnamed;

/** Type of BillingManager's pending-flow field; nothing in this part of the app reads it yet. */
public final class PendingFlow {
}
