package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps the connected service clients by API key; their events are handled on its handler. */
public final class ApiManager {
    /**
     * A concurrent map, so it can be read off the handler's thread.
     */
    public final Map clientsByKey = new ConcurrentHashMap();
    public final Handler handler;

    public ApiManager(Looper looper) {
        // Client events run on the thread of the looper given.
        this.handler = new Handler(looper);
    }
}
