package unnamed;

import android.content.Context;

import com.selritor.loginputandroid.ime.pasteboard.Entry;

/** The clipboard history: kept in memory, and stored on disk while history is enabled. */
public final class PasteboardHistory {
    public static final PasteboardState state = new PasteboardState();
    public static Context context;
    public static boolean enabled;
    public static PersistenceExecutor executor;
    /** Bumped on each service start; a load only applies when its generation is still current. */
    public static long generation;

    private PasteboardHistory() {
    }

    /**
     * Synchronized, so concurrent first calls still create only one executor.
     */
    public static synchronized PersistenceExecutor obtainExecutor() {
        if (executor == null) {
            executor = new PersistenceExecutor();
        }
        return executor;
    }

    /** Adds a copied text, announces the change and, with history enabled, stores the history. */
    public static void add(String text) {
        // The in-memory history is updated before the store, the event and the save.
        state.add(text);
        // The history panel shows the store's entries: the text goes first, stamped now.
        java.util.ArrayList<Entry> entries = new java.util.ArrayList<>(ClipHistory.store.items);
        // Drops any older entry with the same text, so the store holds no duplicates.
        entries.removeIf(entry -> entry.getText().equals(text));
        // Each add gets a new random id and the current time, even for text seen before.
        entries.add(0, new Entry(java.util.UUID.randomUUID().toString(), text, System.currentTimeMillis()));
        ClipHistory.store.setItems(entries);
        // Posted after the store changes, so listeners see the new entries.
        EventBus.post(ConfigEvent.PasteboardHistoryChanged);
        if (enabled) {
            // Saves a copy, so later adds do not change what is being written.
            obtainExecutor().save(state.snapshot());
        }
    }
}
