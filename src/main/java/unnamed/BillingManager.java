/*
 * Wraps a billing client and an AEAD cipher for one Android context. The constructor first builds
 * an AES-GCM AEAD from a keyset kept in shared preferences and protected by an Android Keystore
 * master key. It then builds the billing client with this object as its purchase listener.
 * Purchase updates arrive in onPurchasesUpdated, which on success submits a client call answered
 * through an AcknowledgeReceiver, then launches one acknowledgement coroutine per valid,
 * purchased, not yet acknowledged purchase. Static state shared by all instances includes a
 * subscription flag flow that starts at false.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class BillingManager {
    /**
     * Static slots shared by every instance; volatile, so a write from one thread is visible to
     * readers on other threads.
     */
    public static volatile BillingManager instance;
    public static volatile ItemListener taskRouter;
    public static final EntitlementImpl entitlement = new EntitlementImpl(6);
    /**
     * Mutable subscription state that starts at Boolean.FALSE; subscribedFlow exposes the same
     * state read-only.
     */
    public static final MutableStateFlowImpl subscribedState;
    public static final ReadOnlyStateFlow subscribedFlow;
    public PendingFlow pendingFlow;
    public final Context context;
    /**
     * Instance scope on the IO dispatcher with a supervisor job, so one failing acknowledgement
     * coroutine does not cancel its siblings.
     */
    public final CoroutineScope scope;
    /**
     * Stays null when any step of the keyset setup in the constructor throws.
     */
    public final AeadCipher aead;
    public final BillingClientCore billingClient;

    static {
        String isSubscribedKey = new String(new char[]{'i', 's', '_', 's', 'u', 'b', 's', 'c', 'r', 'i', 'b', 'e', 'd'});
        new NamedValue(isSubscribedKey);
        String hashValueKey = new String(new char[]{'h', 'a', 's', 'h', '_', 'v', 'a', 'l'});
        new NamedValue(hashValueKey);
        int marker = BillingConstants.MARKER;
        Boolean initial = Boolean.FALSE;
        subscribedState = new MutableStateFlowImpl(initial);
        subscribedFlow = new ReadOnlyStateFlow(subscribedState);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        CoroutineDispatcher dispatchers = Dispatchers.getIO();
        CompletableJob supervisor = SupervisorKt.SupervisorJob(null);
        CoroutineScopeKt.CoroutineScope(dispatchers.plus(supervisor));
    }

    public BillingManager(Context context) {
        this.context = context;
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        CoroutineDispatcher coroutineDispatchers = Dispatchers.getIO();
        CompletableJob scopeContext = SupervisorKt.SupervisorJob(null);
        this.scope = CoroutineScopeKt.CoroutineScope(coroutineDispatchers.plus(scopeContext));
        AeadCipher aead = null;
        // Any exception from registration through primitive lookup is logged and leaves aead null,
        // so construction still goes on to build the billing client.
        try {
            TinkRegistry.register();
            ViewPort info = new ViewPort(1);
            info.masterKeyUri = null;
            info.masterKey = null;
            info.keyTemplate = null;
            info.context = context;
            info.keysetName = "billing_manager_keyset";
            info.prefFileName = "billing_tink_prefs";
            KeyTemplate template;
            try {
                AesGcmParams.Builder paramsBuilder = AesGcmParams.builder();
                paramsBuilder.useDefaultIvSize();
                // A 32-byte key gives AES-256-GCM, with the builder's default IV and tag sizes.
                paramsBuilder.setKeySizeBytes(32);
                paramsBuilder.useDefaultTagSize();
                paramsBuilder.variant = TaggedValue.VARIANT_NO_PREFIX;
                AesGcmParams params = paramsBuilder.build();
                template = new KeyTemplate(20, params);
            } catch (Exception e) {
                // A failure while building the parameters is rethrown wrapped and then lands in
                // the outer catch below.
                throw new UnsupportedModeException(e);
            }
            info.keyTemplate = template;
            // The keyset stored under the keyset and preference names set above is protected by
            // this keystore master key.
            info.masterKeyUri = "android-keystore://billing_manager_master_key";
            KeysetManager manager = info.build();
            PrimitiveSource handle;
            // Reads the keyset handle while holding the manager's monitor.
            synchronized (manager) {
                handle = ((KeysetHolder) manager.delegate).getHandle();
            }
            aead = (AeadCipher) handle.getPrimitive();
        } catch (Exception e) {
            Log.e("BillingManager", "Failed to initialize Tink AEAD", e);
        }

        this.aead = aead;
        Context appContext = this.context;
        BillingClientBuilder builder = new BillingClientBuilder(appContext);
        builder.listener = this;
        builder.pendingPurchases = new PendingPurchases(12);
        if ((BillingManager) builder.listener == null) {
            Logger.reportError("Please provide a valid listener for purchases updates.");
            throw null;
        }
        if ((PendingPurchases) builder.pendingPurchases == null) {
            Logger.reportError("Pending purchases for one-time products must be supported.");
            throw null;
        }
        BillingManager listener = (BillingManager) builder.listener;
        PendingPurchases pendingPurchases = (PendingPurchases) builder.pendingPurchases;
        BillingClientCore client;
        if (listener != null) {
            BillingManager purchasesListener = (BillingManager) builder.listener;
            // isExtended picks the client class; either class receives the pending-purchase
            // settings, the context and this object as purchases listener.
            client = builder.isExtended()
                    ? new ExtendedBillingClient(pendingPurchases, appContext, purchasesListener, builder)
                    : new BillingClientCore(pendingPurchases, appContext, purchasesListener, builder);
        } else {
            client = builder.isExtended()
                    ? new ExtendedBillingClient(pendingPurchases, appContext, builder)
                    : new BillingClientCore(pendingPurchases, appContext, builder);
        }
        this.billingClient = client;
    }

    public final void acknowledgePurchase(Purchase purchase) {
        JSONObject json = purchase.originalJson;
        // Reads the purchase token from the token key, falling back to purchaseToken when that key
        // is absent.
        String token = json.optString("token", json.optString("purchaseToken"));
        if (token != null) {
            TaggedValue params = new TaggedValue(16);
            params.value = token;
            AcknowledgePurchaseTask task = new AcknowledgePurchaseTask(this, params, null);
            // The acknowledgement itself runs in AcknowledgePurchaseTask on the instance scope;
            // this method returns without waiting for it.
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
            return;
        }
        Logger.reportError("Purchase token must be set");
    }

    public final void onPurchasesUpdated(BillingResponse billingResult, List purchases) {
        // Only a response code of 0 with a non-null list is handled; any other result is ignored.
        if (billingResult.responseCode == 0 && purchases != null) {
            if (!purchases.isEmpty()) {
                // Looks for a purchased, valid entry; the result is not used further.
                Iterator iterator = purchases.iterator();
                Purchase candidate;
                do {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    candidate = (Purchase) iterator.next();
                } while (candidate.getPurchaseState() != 1 || !BaseResult.isValidPurchase(candidate));
            }
            AcknowledgeReceiver acknowledgeCallback = new AcknowledgeReceiver(0, this);
            BillingClientCore client = this.billingClient;
            // When submit returns null, the failure is logged and the callback is invoked directly
            // with the current connection result and an empty list, so the callback gets a
            // response on both paths.
            if (BillingClientCore.submit(new BillingCall(client, acknowledgeCallback),
                    new TaskRunnable(client, 14, acknowledgeCallback), client.getHandler(), client.getExecutor()) == null) {
                BillingResponse error = client.currentConnectionResult();
                client.logFailure(25, 9, error);
                java.util.ListIterator emptyIterator = java.util.Collections.emptyListIterator();
                acknowledgeCallback.onResponse(error, java.util.Collections.emptyList());
            }
            // Keeps purchased entries (state 1) whose acknowledged flag is false; a missing flag
            // defaults to true and is skipped. For entries (1,false), (1,absent) and (2,false),
            // only the first is kept.
            ArrayList unacknowledged = new ArrayList<>();
            Iterator pending = purchases.iterator();
            while (pending.hasNext()) {
                Object item = pending.next();
                Purchase purchase = (Purchase) item;
                if (purchase.getPurchaseState() == 1 && !purchase.originalJson.optBoolean("acknowledged", true)) {
                    unacknowledged.add(item);
                }
            }
            // Each kept purchase that passes isValidPurchase is acknowledged, launching one
            // coroutine per purchase.
            for (Purchase purchase : (ArrayList<Purchase>) unacknowledged) {
                if (BaseResult.isValidPurchase(purchase)) {
                    acknowledgePurchase(purchase);
                }
            }
        }
    }
}
