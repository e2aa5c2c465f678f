/*
 * Static wrappers over newer Android APIs: a recommended accessibility timeout with 10000 ms as
 * the original value, session tickets on an SSL socket, and a service bind that delivers
 * connection callbacks on the given executor.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.ssl.SSLSockets;
import android.view.accessibility.AccessibilityManager;

import java.util.concurrent.Executor;

import javax.net.ssl.SSLSocket;

public abstract class CompatUtils {
    public static int getRecommendedTimeout(AccessibilityManager manager) {
        return manager.getRecommendedTimeoutMillis(10000, 6);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }

    public static boolean bindServiceCompat(Context context, Intent serviceIntent, Executor executor, ServiceConnectionCallback connection) {
        int flags = 4225;
        return context.bindService(serviceIntent, flags, executor, connection);
    }
}
