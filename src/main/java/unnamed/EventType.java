package unnamed;

/** What the key logger shows: key presses or committed text. */
public enum EventType {
    KEY,
    COMMIT,
}
