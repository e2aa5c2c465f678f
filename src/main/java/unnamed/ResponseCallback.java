package unnamed;

import kotlinx.coroutines.CompletableDeferred;

/**
 * Receives the answer to a service request and completes the waiting sender with it.
 */
public final class ResponseCallback {
    public final CompletableDeferred<Object> response;

    public ResponseCallback(CompletableDeferred<Object> response) {
        this.response = response;
    }

    public void onResponse(Object value) {
        // complete returns false once the deferred is done, so a second response is ignored.
        response.complete(value);
    }
}
