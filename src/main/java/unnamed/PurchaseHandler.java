package unnamed;

/** Acknowledges a completed purchase with the store. */
public interface PurchaseHandler {
    /**
     * The purchase must be complete before it is acknowledged.
     */
    void acknowledge(Purchase purchase);
}
