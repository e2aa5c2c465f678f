package unnamed;

import android.inputmethodservice.InputMethodService;

import kotlin.jvm.functions.Function1;

/**
 * Runs requests on the input method service through ServiceConnector.events. When no service
 * collects the events, the request is not run and the callback gets null at once.
 */
public final class ServiceClient {
    public void execute(ServiceRequest request, ResponseCallback callback) {
        // With no subscribers tryEmit succeeds but drops the task, so null is answered here.
        if (ServiceConnector.events.getSubscriptionCount().getValue() == 0) {
            callback.onResponse(null);
            return;
        }
        Function1<InputMethodService, Object> task = service -> {
            Object result = null;
            try {
                result = request.run(service);
            } finally {
                // finally answers the callback even when run throws; the exception then
                // propagates.
                callback.onResponse(result);
            }
            return result;
        };
        if (!ServiceConnector.events.tryEmit(task)) {
            callback.onResponse(null);
        }
    }
}
