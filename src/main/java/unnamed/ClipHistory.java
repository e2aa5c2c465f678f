/*
 * Holds one process-wide ClipHistoryStore, created when the class loads and shared by every caller
 * of getStore.
 */
package unnamed;

/** The app's clipboard history store. */
public final class ClipHistory {
    public static final ClipHistoryStore store = new ClipHistoryStore();

    private ClipHistory() {
    }

    public static ClipHistoryStore getStore() {
        return store;
    }
}
