package unnamed;

import android.os.IBinder;

import java.lang.reflect.Method;

/**
 * The framework's activity-stop methods, looked up once by reflection: the newer form with a
 * reason, else the older one. Either is null where this framework lacks it.
 */
public final class RecreationSupport {
    /**
     * Each is looked up once, at class load. The newer form, with a reason, takes priority over
     * stopMethod.
     */
    public static final Method stopWithReasonMethod = find(IBinder.class, boolean.class, String.class);
    public static final Method stopMethod = find(IBinder.class, boolean.class);

    private RecreationSupport() {
    }

    private static Method find(Class<?>... parameterTypes) {
        try {
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("performStopActivity", parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable e) {
            return null;
        }
    }
}
