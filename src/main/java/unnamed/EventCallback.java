package unnamed;

/** Takes connection events and posts them to be handled. */
public interface EventCallback {
    /**
     * Each connection status change is passed here as a StatusEvent.
     */
    void postEvent(StatusEvent event);
}
