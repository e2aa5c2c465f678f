package unnamed;

/** Stand-in for the Play billing library's listener of a call's result (which can't be had here). */
public interface ResponseListener {
    void onResponse(BillingResponse result);
}
