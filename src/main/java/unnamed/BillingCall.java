package unnamed;

import java.util.concurrent.Callable;

/** Queries the client's purchases and hands the answer to the receiver. */
public final class BillingCall implements Callable<Object> {
    public final BillingClientCore client;
    public final AcknowledgeReceiver receiver;

    public BillingCall(BillingClientCore client, AcknowledgeReceiver receiver) {
        this.client = client;
        this.receiver = receiver;
    }

    @Override
    public Object call() {
        // Always reports OK with an empty debug message. The purchases go to the receiver exactly
        // as queryPurchases returns them.
        receiver.onResponse(new BillingResponse(BillingResponse.OK, ""), client.queryPurchases());
        // Callable needs a return value, but the result travels through the receiver instead.
        return null;
    }
}
