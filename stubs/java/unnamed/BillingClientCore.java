package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

/**
 * Stand-in for the Play billing client and its store service (neither can be had here). The store
 * it stands for holds NO purchases: every query answers an empty list, so the app stays unpaid.
 * Only a test's own call to {@link #setPurchasesForTest} puts purchases in it.
 */
public class BillingClientCore {
    private static final long TIMEOUT_MS = 30000L;
    private static final List<Purchase> storePurchases = new ArrayList<>();

    public final PendingPurchases pendingPurchases;
    public final Context context;
    public final Object purchasesListener;
    public final BillingClientBuilder builder;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private Handler handler;

    public BillingClientCore(PendingPurchases pendingPurchases, Context context, Object purchasesListener, BillingClientBuilder builder) {
        this.pendingPurchases = pendingPurchases;
        this.context = context;
        this.purchasesListener = purchasesListener;
        this.builder = builder;
    }

    public BillingClientCore(PendingPurchases pendingPurchases, Context context, BillingClientBuilder builder) {
        this(pendingPurchases, context, null, builder);
    }

    /** For tests only: the purchases the stand-in store reports from now on. */
    public static void setPurchasesForTest(List<Purchase> purchases) {
        synchronized (storePurchases) {
            storePurchases.clear();
            storePurchases.addAll(purchases);
        }
    }

    /** The purchases the stand-in store holds (none unless a test put some in). */
    public final List<Purchase> queryPurchases() {
        synchronized (storePurchases) {
            return new ArrayList<>(storePurchases);
        }
    }

    /** Acknowledges the store purchase with this token: OK, or 8 (item not owned) when none has it. */
    public final BillingResponse acknowledgePurchase(String purchaseToken) {
        synchronized (storePurchases) {
            for (Purchase purchase : storePurchases) {
                String token = purchase.originalJson.optString("purchaseToken", purchase.originalJson.optString("token"));
                if (token.equals(purchaseToken)) {
                    try {
                        purchase.originalJson.put("acknowledged", true);
                    } catch (org.json.JSONException e) {
                        return new BillingResponse(6, e.getMessage());
                    }
                    return new BillingResponse(BillingResponse.OK, "");
                }
            }
        }
        return new BillingResponse(8, "Item not owned.");
    }

    /**
     * Runs the call on the executor; if it is not done within the timeout it is cancelled and
     * onTimeout runs on the handler. Null when the executor refuses the call.
     */
    public static Future submit(Callable call, Runnable onTimeout, Handler handler, ExecutorService executor) {
        final Future future;
        try {
            future = executor.submit(call);
        } catch (RejectedExecutionException e) {
            Log.w("BillingClient", "Async task rejected", e);
            return null;
        }
        handler.postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, TIMEOUT_MS);
        return future;
    }

    public final synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public final ExecutorService getExecutor() {
        return executor;
    }

    /** The stand-in keeps no service connection, so a call that could not be scheduled reports it. */
    public final BillingResponse currentConnectionResult() {
        return new BillingResponse(BillingResponse.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    }

    public final void logFailure(int reason, int operation, BillingResponse result) {
        Log.w("BillingClient", "operation " + operation + " failed (reason " + reason + "): " + result);
    }
}
