package unnamed;

import android.content.Context;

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

    public static synchronized PersistenceExecutor obtainExecutor() {
        if (executor == null) {
            executor = new PersistenceExecutor();
        }
        return executor;
    }

    /** Adds a copied text, announces the change and, with history enabled, stores the history. */
    public static void add(String text) {
        state.add(text);
        EventBus.post(ConfigEvent.PasteboardHistoryChanged);
        if (enabled) {
            obtainExecutor().save(state.snapshot());
        }
    }
}
