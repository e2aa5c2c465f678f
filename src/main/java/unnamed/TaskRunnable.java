/*
 * Packs many small deferred jobs into one Runnable. taskType picks the branch in run, while
 * payload and target carry that branch's two objects, cast to whatever the branch expects. The
 * branches cover a billing override check, popup showing, diff delivery, one-shot providing, a
 * batched task loop for a queue worker, swipe-to-delete handling, API client connection and
 * sign-in results, billing and async timeouts, reference cleanup, and completing a
 * TaskCompletionSource from a Callable. target is written again only by the task loop, which swaps
 * in each next task. Only type 0 has its own toString.
 */
package unnamed;

import android.app.Application;
import android.graphics.Typeface;
import android.os.IBinder;
import android.os.IInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selritor.loginputandroid.ui.tab1.PinyinBarPuncSettingsFragment;

import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class TaskRunnable implements Runnable {
    public final int taskType;
    public final Object payload;
    public Object target;

    /**
     * Always builds a type 9 swipe task; the int argument is not stored.
     */
    public TaskRunnable(TouchHelper helper, SwipeAnimation animation, int i) {
        this.taskType = 9;
        this.payload = helper;
        this.target = animation;
    }

    /**
     * The first argument becomes target and the third becomes payload, the reverse of the
     * four-argument constructor below.
     */
    public TaskRunnable(Object receiver, int taskType, Object second) {
        this.taskType = taskType;
        this.payload = second;
        this.target = receiver;
    }

    /**
     * Here the first object becomes payload and the second becomes target; the boolean is not
     * stored.
     */
    public TaskRunnable(int taskType, Object first, Object second, boolean third) {
        this.taskType = taskType;
        this.payload = first;
        this.target = second;
    }

    /**
     * The first call moves the target from the NULL_SUPPLIER placeholder to the received value.
     * Any later call finds a real provider and throws.
     */
    private void provideOnce() {
        ProvideTarget target = (ProvideTarget) this.target;
        Action2 recievedValue = (Action2) this.payload;
        if (target.provider == EmptySupplier.NULL_SUPPLIER) {
            Callback callback;
            // Taking and clearing the pending callback and setting the provider happen together
            // under the target's lock. The callback runs only after the lock is released.
            synchronized (target) {
                callback = target.callback;
                target.callback = null;
                target.provider = recievedValue;
            }
            callback.onProvided(recievedValue);
            return;
        }
        ErrorReporter.throwIllegalState("provide() can be called only once.");
    }

    private void addListener() {
        Collector target = (Collector) this.target;
        Action2 payload = (Action2) this.payload;

        synchronized (target) {
            // A null resolvedValues means results are not ready, so the action is queued.
            // Otherwise its value is computed now and added. Holding the lock makes the check and
            // the add a single step.
            if (target.resolvedValues == null) {
                target.pendingValues.add(payload);
            } else {
                target.resolvedValues.add(payload.get());
            }
        }
    }

    /**
     * Runs the task held in target, then keeps pulling tasks from the worker on this thread until
     * nextTask returns null.
     */
    private void runTaskLoop() {
        QueueWorker worker = (QueueWorker) this.payload;
        try {
            int i = 0;
            while (true) {
                try {
                    ((Runnable) target).run();
                } catch (Throwable t) {
                    // A throwing task is passed to the coroutine exception handler, and the loop
                    // moves on to the next task.
                    kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, t);
                }
                Runnable nextRunnable = worker.nextTask();
                if (nextRunnable == null) {
                    return;
                }
                target = nextRunnable;
                // After 16 tasks in a row, give the dispatcher a chance to run other work
                if (++i >= 16) {
                    WorkerDispatcher dispatcher = worker.dispatcher;
                    boolean assignable;
                    try {
                        assignable = dispatcher.shouldDispatch(worker);
                    } catch (Throwable e) {
                        // A failure inside shouldDispatch is wrapped together with the dispatcher
                        // and the worker.
                        throw new DispatchFailure(e, dispatcher, worker);
                    }
                    if (assignable) {
                        DispatchSupport.dispatchSafely(worker.dispatcher, worker, this);
                        return;
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure escaping the loop lowers the worker's running count under its lock, then
            // is rethrown unchanged.
            synchronized (worker.lock) {
                QueueWorker.runningWorkers.decrementAndGet(worker);
            }
            throw sneakyThrow(e);
        }
    }

    @Override
    public void run() {
        switch (taskType) {
            case 0: {
                ResultHolder holder = (ResultHolder) payload;
                // The future must already be complete. A failure it already knows about is
                // reported without calling get.
                Future billingResultFuture = (ResultFuture) target;
                if (billingResultFuture instanceof FutureHolder) {
                    Throwable failureCause = ((FutureHolder) billingResultFuture).tryGetFailure();
                    if (failureCause != null) {
                        // We already know the future has failed
                        holder.onFailure(failureCause);
                        return;
                    }
                }
                Object value;
                try {
                    if (!billingResultFuture.isDone()) {
                        String message = DebugStrings.lenientFormat("Future was expected to be done: %s", billingResultFuture);
                        throw new IllegalStateException(message);
                    }
                    boolean interrupted = false;
                    try {
                        // Wait without giving up on interrupts, restoring the flag afterwards
                        while (true) {
                            try {
                                value = billingResultFuture.get();
                                break;
                            } catch (InterruptedException e) {
                                interrupted = true;
                            }
                        }
                    } finally {
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                } catch (ExecutionException e) {
                    holder.onFailure(e.getCause());
                    return;
                } catch (Throwable e) {
                    holder.onFailure(e);
                    return;
                }
                // A positive value becomes a billing response carrying that code, which is logged
                // and passed to the result consumer. Zero or a negative value runs the fallback
                // instead. For example, 3 yields a response with code 3, while 0 runs the
                // fallback.
                Integer billingOverrideValue = (Integer) value;
                BillingClientCore billingHolder = (BillingClientCore) holder.logger;
                if (billingOverrideValue > 0) {
                    BillingResponse fausingResult =
                            BillingResults.create(
                                    billingOverrideValue, "Billing override value was set by a license tester.");
                    billingHolder.logFailure(93, holder.operationCode, fausingResult);
                    ((OutcomeConsumer) holder.resultConsumer).accept(fausingResult);
                } else {
                    ((Runnable) holder.fallback).run();
                }
                return;
            }
            case 1: {
                Helper helper1 = (Helper) target;
                PopupHolder holder2 = (PopupHolder) payload;
                MenuListener listener = holder2.menu;
                if (listener != null) {
                    ModeChangeDispatcher dispatcher = listener.dispatcher;
                    if (dispatcher != null) {
                        dispatcher.dispatchModeChange(listener);
                    }
                }
                View popupView = (View) holder2.menuView;
                // The popup is shown only when the menu view is attached to a window. If it is
                // already showing, it is just recorded as active.
                if (popupView != null && popupView.getWindowToken() != null) {
                    if (!helper1.isShowing()) {
                        if (helper1.anchor != null) {
                            helper1.show(0, 0, false, false);
                            holder2.activePopup = helper1;
                        }
                    } else {
                        holder2.activePopup = helper1;
                    }
                }
                // pendingOpen is cleared whether or not the popup was shown.
                holder2.pendingOpen = null;
                return;
            }
            case 2: {
                Observer animationObserver = (Observer) target;
                Object internalValue = payload;
                animationObserver.token = internalValue;
                return;
            }
            // Removes the lifecycle callbacks object carried in payload from the application in
            // target.
            case 3:
                ((Application) target).unregisterActivityLifecycleCallbacks((Observer) payload);
                return;
            case 4: {
                Object token = payload;
                Object thread = target;
                try {
                    // Uses the stop method that takes a reason string when it exists, otherwise
                    // the other one. Either is invoked reflectively on target with payload as the
                    // token.
                    Method stopWithReason = RecreationSupport.stopWithReasonMethod;
                    if (stopWithReason != null) {
                        stopWithReason.invoke(thread, token, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        RecreationSupport.stopMethod.invoke(thread, token, Boolean.FALSE);
                    }
                } catch (RuntimeException e) {
                    // Only an exception of exactly RuntimeException whose message starts with
                    // Unable to stop is rethrown. Other runtime exceptions are dropped silently,
                    // and any other throwable is logged.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null
                            && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable e) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
                }
                return;
            }
            case 5: {
                DiffTask task = (DiffTask) payload;
                ListDiffer differ = task.differ;
                // The result is applied only if the differ's generation still equals the task's,
                // so a diff computed for an older submission is dropped. The raw list and an
                // unmodifiable view are both set before the updates and the list change are
                // dispatched.
                if (differ.generation == task.generation) {
                    List newList = task.newList;
                    androidx.recyclerview.widget.DiffUtil.DiffResult outcome = (androidx.recyclerview.widget.DiffUtil.DiffResult) target;
                    differ.list = newList;
                    differ.currentList = Collections.unmodifiableList(newList);
                    outcome.dispatchUpdatesTo(differ.updateCallback);
                    differ.dispatchListChanged();
                }
                return;
            }
            case 6: {
                FontCallbackHolder callbackHolder = (FontCallbackHolder) target;
                Typeface typeface = (Typeface) payload;
                TypefaceReceiver receiver = (TypefaceReceiver) callbackHolder.receiver;
                // With no receiver set, the loaded typeface is not delivered.
                if (receiver != null) {
                    receiver.onTypefaceLoaded(typeface);
                }
                return;
            }
            case 7:
                provideOnce();
                return;
            case 8:
                addListener();
                return;
            case 9: {
                SwipeAnimation animation = (SwipeAnimation) target;
                RecyclerView.ViewHolder viewHolder = animation.viewHolder;
                TouchHelper touchHelper = (TouchHelper) payload;
                RecyclerView recyclerView = touchHelper.recyclerView;
                // Proceeds only while the view is attached, the animation was not overridden and
                // the holder still has an adapter position. Otherwise the task ends without
                // retrying.
                if (recyclerView != null && recyclerView.isAttachedToWindow() && !animation.overridden
                        && viewHolder.getAbsoluteAdapterPosition() != -1) {
                    RecyclerView.ItemAnimator itemAnimator = touchHelper.recyclerView.getItemAnimator();
                    // If the item animator is running or any recover animation has not ended,
                    // control falls through to post this same task again, retrying later on the
                    // view's thread.
                    if (itemAnimator == null || !itemAnimator.isRunning()) {
                        ArrayList animations = touchHelper.recoverAnimations;
                        int size = animations.size();
                        boolean pending = false;
                        for (int index = 0; index < size; index++) {
                            if (!((SwipeAnimation) animations.get(index)).ended) {
                                pending = true;
                                break;
                            }
                        }
                        if (!pending) {
                            TouchCallback handler = touchHelper.callback;
                            switch (handler.kind) {
                                // A kind 0 callback takes no action on the swiped holder.
                                case 0: {
                                    viewHolder.getClass();
                                    return;
                                }
                                default: {
                                    PinyinBarPuncSettingsFragment fragment = (PinyinBarPuncSettingsFragment) handler.owner;
                                    ArrayList punctuationList = fragment.getPuncList();
                                    viewHolder.getClass();
                                    int position = viewHolder.getAdapterPosition();
                                    // The row is removed only when its position is valid and more
                                    // than one entry remains, so the last entry is never deleted.
                                    // With one entry, or a position of -1, the item is notified as
                                    // changed instead.
                                    if (position != -1 && punctuationList.size() > 1) {
                                        punctuationList.remove(position);
                                        fragment.reloadFromConfig();
                                        return;
                                    }
                                    PunctuationAdapter adapter = fragment.getAdapter();
                                    if (adapter == null) {
                                        // An adapter that was never set raises the uninitialized
                                        // property exception; throw null only satisfies the
                                        // compiler.
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                        throw null;
                                    }
                                    adapter.notifyItemChanged(position);
                                    return;
                                }
                            }
                        }
                    }
                    touchHelper.recyclerView.post(this);
                }
                return;
            }
            case 10:
                runTaskLoop();
                return;
            case 11:
                ((ValueSink) target).accept(payload);
                return;
            case 12: {
                StatusEvent status = (StatusEvent) target;
                EventDispatcher connector = (EventDispatcher) payload;
                ApiClient client = connector.source;
                // Results for a key that is no longer in clientsByKey are ignored.
                KeyedClient entry = (KeyedClient) connector.owner.clientsByKey.get(connector.key);
                if (entry != null) {
                    // Status 0 sets dirty and fetches the remote service. A client that requires
                    // sign-in uses the stored accessor and listeners if an accessor is stored. Any
                    // other client connects without an accessor, using its connectionless scopes.
                    if (status.statusCode == 0) {
                        connector.dirty = true;
                        if (client.requiresSignIn()) {
                            if (connector.dirty) {
                                ServiceAccessor accessor = connector.current;
                                if (accessor != null) {
                                    client.getRemoteService(accessor, connector.listeners);
                                }
                            }
                        } else {
                            try {
                                client.getRemoteService(null, client.connectionlessScopes());
                            } catch (SecurityException e) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                                client.disconnect("Failed to get service from broker.");
                                entry.onConnectionFailed(new StatusEvent(10, null, null), null);
                            }
                        }
                    } else {
                        entry.onConnectionFailed(status, null);
                    }
                }
                return;
            }
            case 13: {
                SignInHelper signInHelper = (SignInHelper) payload;
                SignInResponse response = (SignInResponse) target;
                StatusEvent status = response.status;
                // Both the outer status and the account status must be 0. Any failure is
                // dispatched to the connector, and the sign-in client is disconnected on each path
                // that returns normally.
                if (status.statusCode == 0) {
                    AccountResponse accountResponse = response.accountResponse;
                    java.util.Objects.requireNonNull(accountResponse);
                    StatusEvent accountStatus = accountResponse.status;
                    if (accountStatus.statusCode != 0) {
                        String description = String.valueOf(accountStatus);
                        Exception trace = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(description),
                                trace);
                        signInHelper.connector.dispatchEvent(accountStatus);
                        signInHelper.signInClient.disconnect();
                        return;
                    }
                    EventDispatcher connector = signInHelper.connector;
                    IBinder binder = accountResponse.accessorBinder;
                    ServiceAccessor accessor;
                    if (binder == null) {
                        accessor = null;
                    } else {
                        int marker = AccessorBinder.initMarker;
                        // A binder in the same process yields the local accessor; otherwise a
                        // proxy wrapping the binder is created.
                        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        if (localInterface instanceof ServiceAccessor) {
                            accessor = (ServiceAccessor) localInterface;
                        } else {
                            accessor = new AccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
                        }
                    }
                    Set scopes = signInHelper.scopes;
                    connector.getClass();
                    // The accessor and scopes are stored only together. The service is fetched
                    // right away only if the connector is already dirty. If either is missing,
                    // status 4 is dispatched.
                    if (accessor != null && scopes != null) {
                        connector.current = accessor;
                        connector.listeners = scopes;
                        if (connector.dirty) {
                            connector.source.getRemoteService(accessor, scopes);
                        }
                    } else {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        connector.dispatchEvent(new StatusEvent(4, null, null));
                    }
                } else {
                    signInHelper.connector.dispatchEvent(status);
                }
                signInHelper.signInClient.disconnect();
                return;
            }
            case 14: {
                BillingClientCore connection = (BillingClientCore) target;
                AcknowledgeReceiver listener = (AcknowledgeReceiver) payload;
                BillingResponse timeout = BillingResults.TIMEOUT_RESULT;
                // Tasks 14 and 15 log the shared timeout response and deliver it; 14 also passes
                // an empty list.
                connection.logFailure(24, 9, timeout);
                java.util.ListIterator cursor = Collections.emptyListIterator();
                listener.onResponse(timeout, Collections.emptyList());
                return;
            }
            case 15: {
                BillingClientCore connection = (BillingClientCore) target;
                ResponseListener listener = (ResponseListener) payload;
                BillingResponse timeout = BillingResults.TIMEOUT_RESULT;
                connection.logFailure(24, 3, timeout);
                listener.onResponse(timeout);
                return;
            }
            case 16: {
                ReferenceQueue queue = (ReferenceQueue) target;
                // Loops while the payload set is non-empty, blocking in remove for each enqueued
                // reference. A reference is cleared only if it was still in its registry, and an
                // interrupt just restarts the wait.
                while (!((Set) payload).isEmpty()) {
                    try {
                        TrackedReference reference = (TrackedReference) queue.remove();
                        if (!reference.registry.remove(reference)) {
                            continue;
                        }
                        reference.clear();
                    } catch (InterruptedException e) {}
                }
                return;
            }
            case 17: {
                Future task = (Future) target;
                // A future still running is cancelled with interruption, a warning is logged and
                // the timeout callback runs. A finished or cancelled future is left alone.
                if (!task.isDone() && !task.isCancelled()) {
                    Runnable onTimeout = (Runnable) payload;
                    task.cancel(true);
                    Logger.warn("BillingClient", "Async task is taking too long, cancel it!");
                    onTimeout.run();
                }
                return;
            }
            case 18: {
                Callable task = (Callable) target;
                com.google.android.gms.tasks.TaskCompletionSource source = (com.google.android.gms.tasks.TaskCompletionSource) payload;
                Object result;
                try {
                    // An MlKitException fails the source as is. Any other exception is wrapped in
                    // one with code 13 and the cause kept. On success the result is set.
                    result = task.call();
                } catch (com.google.mlkit.common.MlKitException e) {
                    source.setException(e);
                    return;
                } catch (Exception e) {
                    if (!TextUtils.isEmpty("Internal error has occurred when executing ML Kit tasks")) {
                        source.setException(new com.google.mlkit.common.MlKitException("Internal error has occurred when executing ML Kit tasks", 13, e));
                        return;
                    }
                    ErrorReporter.reportError("Provided message must not be empty.");
                    return;
                }
                source.setResult(result);
                return;
            }
            default:
                // Under the registration lock, the completion source held by the node is removed
                // from its registry's pending set.
                synchronized (((ListenerRegistration) payload).lock) {
                    Node entry = ((ListenerRegistration) payload).entry;
                    ((TaskRegistry) entry.link).pendingSources.remove((com.google.android.gms.tasks.TaskCompletionSource) entry.value);
                }
                return;
        }
    }

    @Override
    public String toString() {
        // Only task 0 gets a custom description, which names this class and appends the result
        // holder as the last entry. Other types use Object's default.
        if (this.taskType != 0) {
            return super.toString();
        }

        DescriptionBuilder helper = new DescriptionBuilder(TaskRunnable.class.getSimpleName(), 7);
        ResultHolder holder = (ResultHolder) this.payload;
        Node lastNode = new Node(23, false);
        ((Node) helper.tail).link = lastNode;
        helper.tail = lastNode;
        lastNode.value = holder;
        return helper.toString();
    }

    /**
     * Rethrows any Throwable, checked or not, without declaring it, because the cast to T is
     * erased. The RuntimeException return type lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
