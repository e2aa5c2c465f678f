package unnamed;

/**
 * Whether the last licence check found a valid licence (signature, device and expiry all checked);
 * false until a check passes.
 */
public final class LicenseStatus {
    /**
     * False from class load until a check passes.
     */
    private static volatile boolean valid;

    private LicenseStatus() {
    }

    /** Records the result of a check; a change is passed on to Licensing's listener. */
    public static void setValid(boolean isValid) {
        // Only a real change notifies, so reporting the same result again posts nothing.
        boolean changed = valid != isValid;
        valid = isValid;
        if (changed) {
            Licensing.manager.notifyChanged();
        }
    }

    public static boolean isValid() {
        return valid;
    }
}
