package unnamed;

/**
 * A session with its config and the listener that receives its events. It is enabled when its
 * config says so; subclasses may override isEnabled.
 */
public abstract class BaseSession {
    public final SessionConfig config;
    public final SessionListener listener;

    public BaseSession(SessionConfig config, SessionListener listener) {
        this.config = config;
        this.listener = listener;
    }

    /**
     * Read from config on each call rather than fixed at construction.
     */
    public boolean isEnabled() {
        return config.enabled;
    }
}
