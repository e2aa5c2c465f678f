/*
 * Guards Throwable.addSuppressed against a throwable suppressing itself, which the JDK rejects
 * with IllegalArgumentException.
 */
package unnamed;

/**
 * Throwable helpers.
 */
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static void addSuppressed(Throwable target, Throwable suppressed) {
        if (target != suppressed) {
            target.addSuppressed(suppressed);
        }
    }
}
