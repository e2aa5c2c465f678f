package unnamed;

/**
 * Stand-in for the Play billing library's shared results (which can't be had here): building a
 * result, and the one a call that timed out answers with.
 */
public final class BillingResults {
    public static final int SERVICE_TIMEOUT = -3;
    public static final BillingResponse TIMEOUT_RESULT =
            new BillingResponse(SERVICE_TIMEOUT, "Timeout communicating with service.");

    private BillingResults() {
    }

    public static BillingResponse create(int responseCode, String debugMessage) {
        return new BillingResponse(responseCode, debugMessage);
    }
}
