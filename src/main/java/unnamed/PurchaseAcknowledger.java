package unnamed;

import java.util.List;

/** Told the purchases the store holds, to acknowledge the completed ones not yet acknowledged. */
public interface PurchaseAcknowledger {
    /**
     * purchasesList is the store's raw list of purchases.
     */
    void acknowledgePurchases(BillingResponse billingResult, List purchasesList);
}
