package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.selritor.loginputandroid.ui.tab1.SubscriptionFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Refreshes the licence with the saved or entered credentials on LicenseClient's executor, then
 * clears the screen's loading state and shows the result.
 */
public final class LoadInitialCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SubscriptionFragment fragment;
    public final Context context;
    public final Pair credentials;
    public final String deviceId;
    public final Continuation completion;

    public LoadInitialCoroutine(SubscriptionFragment fragment, Context context, Pair credentials, String deviceId, Continuation completion) {
        this.fragment = fragment;
        this.context = context;
        this.credentials = credentials;
        this.deviceId = deviceId;
        this.completion = completion;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        String email = (String) credentials.getFirst();
        String code = (String) credentials.getSecond();
        LicenseClient.executor.execute(() -> {
            try {
                LicenseClient.checkLicense(context, code, email, deviceId, true);
            } catch (RuntimeException e) {
                // The cached licence decides; nothing more to show here.
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                if (fragment.getView() == null) {
                    return;
                }
                fragment.setLoading(false);
                fragment.swipeRefresh.setRefreshing(false);
                fragment.updateStatus();
            });
        });
        return Unit.INSTANCE;
    }
}
