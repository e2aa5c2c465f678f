/*
 * Hands a licence action to LicenseClient's executor and returns at once, so the coroutine never
 * waits for the action. The outcome is sent back to the main looper. There, a failure shows a
 * toast, and the subscription screen clears its loading state and refreshes its status while its
 * view still exists.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.selritor.loginputandroid.ui.tab1.SubscriptionFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs a licence action (context, email, code, device id) on LicenseClient's executor; then clears
 * the screen's loading state, and shows actionMsg when the action failed.
 */
public final class PerformActionCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SubscriptionFragment fragment;
    public final Context context;
    public final int actionMsg;
    public final Function4 action;
    public final String email;
    public final String code;
    public final String deviceId;
    public final Continuation completion;

    public PerformActionCoroutine(SubscriptionFragment fragment, Context context, int actionMsg, Function4 action,
                                  String email, String code, String deviceId, Continuation completion) {
        this.fragment = fragment;
        this.context = context;
        this.actionMsg = actionMsg;
        this.action = action;
        this.email = email;
        this.code = code;
        this.deviceId = deviceId;
        this.completion = completion;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        LicenseClient.executor.execute(() -> {
            boolean done;
            try {
                // Only Boolean TRUE counts as success; false, null, any other result, or a
                // RuntimeException from the action all count as failure.
                done = Boolean.TRUE.equals(action.invoke(context, email, code, deviceId));
            } catch (RuntimeException e) {
                done = false;
            }
            // Copied into a final local so that the posted lambda can capture it.
            final boolean succeeded = done;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!succeeded) {
                    Toast.makeText(context, actionMsg, Toast.LENGTH_SHORT).show();
                }
                // The toast still shows after the view is gone; only the screen updates are
                // skipped.
                if (fragment.getView() == null) {
                    return;
                }
                fragment.setLoading(false);
                fragment.updateStatus();
            });
        });
        return Unit.INSTANCE;
    }
}
