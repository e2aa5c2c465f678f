package unnamed;

import android.content.ServiceConnection;

/**
 * The connection handed to Context.bindService by CompatUtils.bindServiceCompat.
 */
public interface ServiceConnectionCallback extends ServiceConnection {
}
