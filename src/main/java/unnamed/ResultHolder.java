package unnamed;

import android.util.Log;

/**
 * Answer side of a billing call whose future carries a tester's override code: the logger and the
 * operation code the result is recorded under, where a result goes, and what runs when there is
 * no override.
 */
public final class ResultHolder {
    public final Object logger;
    public final int operationCode;
    public final Object resultConsumer;
    public final Object fallback;

    public ResultHolder(Object logger, int operationCode, Object resultConsumer, Object fallback) {
        this.logger = logger;
        this.operationCode = operationCode;
        this.resultConsumer = resultConsumer;
        this.fallback = fallback;
    }

    /** The override could not be read: logged, and the call goes on the normal path. */
    public void onFailure(Throwable failure) {
        // fallback must be a Runnable, or this fails with ClassCastException after the warning is
        // logged.
        Log.w("BillingClient", "Override check failed, continuing normally", failure);
        ((Runnable) fallback).run();
    }
}
