/*
 * A BaseSession that always reports itself enabled, passing its config and listener to BaseSession
 * unchanged.
 */
package unnamed;

public final class AlwaysEnabledSession extends unnamed.BaseSession {
    @Override
    public final boolean isEnabled() {
        return true;
    }

    public AlwaysEnabledSession(SessionConfig sessionConfig, SessionListener listener) {
        super(sessionConfig, listener);
    }
}
