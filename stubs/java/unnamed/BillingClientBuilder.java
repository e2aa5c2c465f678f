package unnamed;

import android.content.Context;

/**
 * Stand-in for the Play billing library's client builder (which can't be had here): collects the
 * purchases listener and the pending-purchases setting. The stand-in offers no extended
 * (alternative billing) client.
 */
public final class BillingClientBuilder {
    public final Context context;
    public Object listener;
    public Object pendingPurchases;

    public BillingClientBuilder(Context context) {
        this.context = context;
    }

    public boolean isExtended() {
        return false;
    }
}
