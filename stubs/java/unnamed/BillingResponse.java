package unnamed;

/**
 * Stand-in for the Play billing library's result of a billing call (which can't be had here):
 * a response code (0 = OK) and a debug message.
 */
public final class BillingResponse {
    public static final int OK = 0;
    public static final int SERVICE_DISCONNECTED = -1;

    public final int responseCode;
    public final String debugMessage;

    public BillingResponse(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    @Override
    public String toString() {
        return "BillingResponse{code=" + responseCode + ", message=" + debugMessage + "}";
    }
}
