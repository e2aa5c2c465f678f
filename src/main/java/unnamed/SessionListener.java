package unnamed;

/** Receives the events it subscribed to on EventBus. */
public interface SessionListener {
    /**
     * Each event arrives as Object; the listener tells the subscribed kinds apart.
     */
    void accept(Object event);
}
