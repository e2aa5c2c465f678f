package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

/**
 * Holds the one sun.misc.Unsafe instance, found once through UnsafeFinder, for field-offset based
 * atomic access.
 */
public final class UnsafeHolder {
    public static final Unsafe UNSAFE;

    static {
        try {
            // Runs privileged so the lookup also works under a security manager.
            UNSAFE = (Unsafe) AccessController.doPrivileged(new UnsafeFinder(0));
        } catch (PrivilegedActionException e) {
            // Class initialisation then fails with the finder's own exception as cause. Later uses
            // of the class throw NoClassDefFoundError.
            throw new ExceptionInInitializerError(e.getCause());
        }
    }

    /** The same instance, under the name other callers read it by. */
    public static final Unsafe unsafe = UNSAFE;

    private UnsafeHolder() {
    }
}
