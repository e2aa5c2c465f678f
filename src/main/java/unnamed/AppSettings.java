package unnamed;

/** App-wide state of the sideload build: whether a licence has unlocked the paid features. */
public final class AppSettings {
    public static final AppSettings store = new AppSettings();

    /**
     * Volatile, so a change made on one thread is seen on the others.
     */
    private volatile boolean unlocked;

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }
}
