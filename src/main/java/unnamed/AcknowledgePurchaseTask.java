/*
 * Acknowledges one purchase when run as a coroutine body: invoke passes the token in params.value
 * to the manager's billing client and returns Unit.
 */
package unnamed;

import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Coroutine body that acknowledges one purchase (by its token) with the manager's billing client. */
public final class AcknowledgePurchaseTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BillingManager manager;
    public final TaggedValue params;
    public final Continuation completion;

    public AcknowledgePurchaseTask(BillingManager manager, TaggedValue params, Continuation completion) {
        this.manager = manager;
        this.params = params;
        this.completion = completion;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        BillingResponse result = manager.billingClient.acknowledgePurchase(params.value);
        // A non-zero response code is only logged, not thrown, so the coroutine finishes normally
        // with Unit either way.
        if (result.responseCode != 0) {
            Log.w("BillingManager", "Acknowledge failed: " + result);
        }
        return Unit.INSTANCE;
    }
}
