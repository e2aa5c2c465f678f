package unnamed;

import android.util.Log;

import java.util.List;

/**
 * Receives the answer of a purchases query and sets BillingManager's subscription state from it:
 * subscribed only while the store reports a purchased entry that passes validation.
 */
public final class AcknowledgeReceiver {
    public final int kind;
    public final BillingManager manager;

    public AcknowledgeReceiver(int kind, BillingManager manager) {
        this.kind = kind;
        this.manager = manager;
    }

    public final void onResponse(BillingResponse result, List purchases) {
        // When the query fails, the subscription state keeps its previous value instead of being
        // cleared.
        if (result.responseCode != 0) {
            Log.w("BillingManager", "Purchases query failed: " + result);
            return;
        }
        boolean subscribed = false;
        for (Object item : purchases) {
            Purchase purchase = (Purchase) item;
            // State 1 marks a purchased entry. One valid match is enough, and an empty list leaves
            // subscribed false.
            if (purchase.getPurchaseState() == 1 && BaseResult.isValidPurchase(purchase)) {
                subscribed = true;
                break;
            }
        }
        BillingManager.subscribedState.setValue(subscribed);
    }
}
