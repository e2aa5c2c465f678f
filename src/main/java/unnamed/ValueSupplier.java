/*
 * Supplier whose kind picks the value: 0 and 2 give the current time in milliseconds, 1 a Handler
 * on the main looper, 3 the configured space button text, and any other kind its English variant.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.selritor.loginputandroid.ime.ConfigManager;

public final class ValueSupplier implements Action2 {
    public final int kind;

    public ValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return System.currentTimeMillis();

            case 1:
                // A new Handler is created on every call.
                return new Handler(Looper.getMainLooper());

            case 2:
                return System.currentTimeMillis();

            case 3:
                ConfigManager.Companion.getClass();
                return ConfigHolder.get().getSpaceButtonText();

            default:
                ConfigManager.Companion.getClass();
                return ConfigHolder.get().getSpaceButtonTextEn();
        }
    }
}
