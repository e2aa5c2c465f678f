/*
 * Reads strings from a private shared-preferences file under a per-instance lock. A static slot
 * and a static lock are provided for sharing one instance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInPrefsStore {
    public static SignInPrefsStore instance;
    public static final ReentrantLock instanceLock = new ReentrantLock();

    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences preferences;

    public SignInPrefsStore(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.preferences = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public final String getString(String key) {
        ReentrantLock lock = this.lock;
        lock.lock();

        try {
            // Returns null when the key is not present.
            return this.preferences.getString(key, (String) null);
        } finally {
            lock.unlock();
        }

    }
}
