package unnamed;

import android.content.Context;

/**
 * Stand-in for the Play billing library's extended (alternative billing) client, which can't be
 * had here; it behaves as the plain stand-in client.
 */
public final class ExtendedBillingClient extends BillingClientCore {
    public ExtendedBillingClient(PendingPurchases pendingPurchases, Context context, Object purchasesListener, BillingClientBuilder builder) {
        super(pendingPurchases, context, purchasesListener, builder);
    }

    public ExtendedBillingClient(PendingPurchases pendingPurchases, Context context, BillingClientBuilder builder) {
        super(pendingPurchases, context, builder);
    }
}
