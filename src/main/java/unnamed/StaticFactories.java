package unnamed;

import java.util.concurrent.Executors;

/** Factories that need no inputs. */
public final class StaticFactories {
    private StaticFactories() {
    }

    /** A new single-thread executor for the graph's background work (scope it to share one). */
    public static final ValueProvider DEFAULT = new ValueProvider() {
        @Override
        public Object getValue() {
            // Every call builds a new executor with its own thread, which stays alive until it is
            // shut down.
            return Executors.newSingleThreadExecutor();
        }
    };
}
