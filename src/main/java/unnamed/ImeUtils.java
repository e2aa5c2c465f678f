package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** Helpers of the input method. */
public final class ImeUtils {
    private ImeUtils() {
    }

    /** Runs cache updates one after another on one background thread, in the order posted. */
    private static final ExecutorService POSTER = Executors.newSingleThreadExecutor(new NamedThreadFactory("lookup-cache", true));
    /** Engines not lent out right now. */
    private static final ConcurrentLinkedQueue<SearchEngine> IDLE_ENGINES = new ConcurrentLinkedQueue<>();
    private static final AtomicInteger ENGINE_COUNT = new AtomicInteger();
    /** User-dictionary tables already created in the current database. */
    private static final Set<String> READY_TABLES = Collections.synchronizedSet(new HashSet<>());

    public static void post(Runnable task) {
        POSTER.execute(task);
    }

    /** True once the engine loader has added at least one engine. */
    public static boolean isEngineReady() {
        return ENGINE_COUNT.get() > 0;
    }

    /** Puts a loaded engine into the pool that lookups borrow from. */
    public static void addEngine(SearchEngine engine) {
        IDLE_ENGINES.offer(engine);
        ENGINE_COUNT.incrementAndGet();
    }

    /** Lends an idle engine, or null while all are in use; give it back with releaseEngine. */
    public static SearchEngine acquireEngine() {
        return IDLE_ENGINES.poll();
    }

    public static void releaseEngine(SearchEngine engine) {
        if (engine != null) {
            IDLE_ENGINES.offer(engine);
        }
    }

    /** Lends an idle engine as a decoder, or null while all are in use. */
    public static SegmentDecoder acquireDecoder() {
        return acquireEngine();
    }

    public static void releaseDecoder(SegmentDecoder decoder) {
        releaseEngine((SearchEngine) decoder);
    }

    /** The user-dictionary table of the words typed. */
    public static String primaryTable(Object lookup) {
        return "UserDict";
    }

    /** The user-dictionary table of the words typed while traditional output (s2t) is on. */
    public static String secondaryTable(Object lookup) {
        return "UserDictTraditional";
    }

    /** Creates the user-dictionary table and its index when the open user database lacks them. */
    public static void ensureTable(SqliteDatabase db, String table) {
        if (db == null || db.connection == null || !READY_TABLES.add(db.connection.hashCode() + "/" + table)) {
            return;
        }
        db.execute("CREATE TABLE IF NOT EXISTS \"" + table + "\" (Py TEXT NOT NULL, Word TEXT NOT NULL, Weight INTEGER NOT NULL DEFAULT 1, WordLen INTEGER NOT NULL DEFAULT 0)", Collections.emptyList());
        db.execute("CREATE INDEX IF NOT EXISTS \"" + table + "_py\" ON \"" + table + "\" (Py, Weight DESC)", Collections.emptyList());
    }

    /** The items of a candidate bar: a copy of the candidates shown for the composing text. */
    public static java.util.List buildBarItems(String composing, java.util.List candidates) {
        return new java.util.ArrayList(candidates);
    }
}
