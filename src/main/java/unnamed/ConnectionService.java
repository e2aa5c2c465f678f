package unnamed;

/**
 * The connection service; ConnectionConfig's logger is named after it.
 */
public final class ConnectionService {
    /**
     * No instances; only the class itself is referred to.
     */
    private ConnectionService() {
    }
}
