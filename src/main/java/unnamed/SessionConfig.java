package unnamed;

/**
 * Settings of a session; enabled says whether the session is on.
 */
public class SessionConfig {
    /**
     * Public and mutable, so it can change after construction.
     */
    public boolean enabled;

    public SessionConfig(boolean enabled) {
        this.enabled = enabled;
    }
}
