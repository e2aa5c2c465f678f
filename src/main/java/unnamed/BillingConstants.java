package unnamed;

/** Constants of the billing code. */
public final class BillingConstants {
    /** Read once by BillingManager's setup; its value is not known from the callers. */
    public static final int MARKER = 0;

    /**
     * The class cannot be instantiated; it only holds constants.
     */
    private BillingConstants() {
    }
}
