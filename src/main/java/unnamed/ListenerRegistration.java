package unnamed;

/** One registered listener: its entry (registry and source) and the lock that guards it. */
public final class ListenerRegistration {
    public final Object lock = new Object();
    public final Node entry;

    public ListenerRegistration(Node entry) {
        this.entry = entry;
    }
}
