package unnamed;

import android.util.Log;

/** A service client kept under its API key; remembers the last failure reported to it. */
public final class KeyedClient {
    public final ApiKey key;
    public StatusEvent lastFailure;

    public KeyedClient(ApiKey key) {
        this.key = key;
    }

    public void onEvent(StatusEvent event) {
        // A status event counts as a failure without a cause.
        onConnectionFailed(event, null);
    }

    public void onConnectionFailed(StatusEvent status, Exception cause) {
        // Only the latest failure is kept; each new one replaces it.
        lastFailure = status;
        Log.w("ApiManager", "Connection to " + key.name + " failed: " + status, cause);
    }
}
