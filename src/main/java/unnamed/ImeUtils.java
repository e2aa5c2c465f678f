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
    /**
     * Counts every engine ever added and never goes down, so after the first addEngine it stays
     * above zero even while all engines are lent out.
     */
    private static final AtomicInteger ENGINE_COUNT = new AtomicInteger();
    /** User-dictionary tables already created in the current database. */
    private static final Set<String> READY_TABLES = Collections.synchronizedSet(new HashSet<>());

    public static void post(Runnable task) {
        // A task that throws ends only itself; tasks posted later still run, in order.
        POSTER.execute(task);
    }

    /**
     * True once the engine loader has built the searcher pool (PinyinCandidateSearch.instances) or
     * added an engine here.
     */
    public static boolean isEngineReady() {
        return PinyinCandidateSearch.isReady() || ENGINE_COUNT.get() > 0;
    }

    /** Puts a loaded engine into the pool that lookups borrow from. */
    public static void addEngine(SearchEngine engine) {
        // The engine is offered before it is counted, so a reader that sees a count above zero has
        // something to poll.
        IDLE_ENGINES.offer(engine);
        ENGINE_COUNT.incrementAndGet();
    }

    /**
     * Lends an idle engine, or null while all are in use; give it back with releaseEngine. The
     * searchers of the loaded model come first.
     */
    public static SearchEngine acquireEngine() {
        // Once the searcher pool exists, engines added through addEngine are no longer lent out.
        if (PinyinCandidateSearch.isReady()) {
            return PinyinCandidateSearch.acquire();
        }
        return IDLE_ENGINES.poll();
    }

    public static void releaseEngine(SearchEngine engine) {
        // Searchers go back to their own pool, other engines to the idle queue, and null is
        // ignored.
        if (engine instanceof PinyinCandidateSearch) {
            PinyinCandidateSearch.release((PinyinCandidateSearch) engine);
        } else if (engine != null) {
            IDLE_ENGINES.offer(engine);
        }
    }

    /** True once the loader has built the searcher pool. */
    public static boolean hasSearchers() {
        return PinyinCandidateSearch.isReady();
    }

    /** Lends an idle searcher, or null while all are in use; give it back with releaseSearcher. */
    public static PinyinCandidateSearch acquireSearcher() {
        return PinyinCandidateSearch.acquire();
    }

    public static void releaseSearcher(PinyinCandidateSearch searcher) {
        PinyinCandidateSearch.release(searcher);
    }

    /** Lends an idle engine as a decoder, or null while all are in use. */
    public static SegmentDecoder acquireDecoder() {
        return acquireEngine();
    }

    public static void releaseDecoder(SegmentDecoder decoder) {
        // The cast throws ClassCastException for a decoder that is not a SearchEngine.
        releaseEngine((SearchEngine) decoder);
    }

    /** The user-dictionary table of the words typed. */
    public static String primaryTable(Object lookup) {
        // The lookup argument is not consulted, so every lookup shares this table.
        return "UserDict";
    }

    /** The user-dictionary table of the words typed while traditional output (s2t) is on. */
    public static String secondaryTable(Object lookup) {
        return "UserDictTraditional";
    }

    /** Creates the user-dictionary table and its index when the open user database lacks them. */
    public static void ensureTable(SqliteDatabase db, String table) {
        // The key pairs the connection's hash with the table name. It is recorded before the
        // statements run, so they run at most once per key, even if they fail.
        if (db == null || db.connection == null || !READY_TABLES.add(db.connection.hashCode() + "/" + table)) {
            return;
        }
        // IF NOT EXISTS lets this run harmlessly against a database that already has the table.
        db.execute("CREATE TABLE IF NOT EXISTS \"" + table + "\" (Py TEXT NOT NULL, Word TEXT NOT NULL, Weight INTEGER NOT NULL DEFAULT 1, WordLen INTEGER NOT NULL DEFAULT 0)", Collections.emptyList());
        // The index on (Py, Weight DESC) serves pinyin lookups that want the heaviest words first.
        db.execute("CREATE INDEX IF NOT EXISTS \"" + table + "_py\" ON \"" + table + "\" (Py, Weight DESC)", Collections.emptyList());
    }

    /** The items of a candidate bar: a copy of the candidates shown for the composing text. */
    public static java.util.List buildBarItems(String composing, java.util.List candidates) {
        // composing is not used; the copy lets the bar change its items without touching
        // candidates.
        return new java.util.ArrayList(candidates);
    }

    /**
     * Moves the editor cursor by offset characters (negative: left) with arrow key events, which
     * every editor understands.
     */
    public static void moveCursor(android.inputmethodservice.InputMethodService ime, int offset) {
        int code = offset < 0 ? android.view.KeyEvent.KEYCODE_DPAD_LEFT : android.view.KeyEvent.KEYCODE_DPAD_RIGHT;
        // An offset of 0 sends nothing; -3 sends three DPAD_LEFT down/up pairs.
        for (int i = Math.abs(offset); i > 0; i--) {
            ime.sendDownUpKeyEvents(code);
        }
    }

    /** The editor access of the running input method (its input connection facade), or null. */
    public static volatile TextPort textPort;

    private static TextPort portOf(android.inputmethodservice.InputMethodService service) {
        // Read once, so the owner check and the later use see the same port even if textPort
        // changes in between.
        TextPort port = textPort;
        // A port owned by another service instance is ignored, and the call falls back to the
        // input connection.
        return port != null && port.owner() == service ? port : null;
    }

    /** Up to n characters before the cursor of the current editor, or null when there is none. */
    public static String getTextBeforeCursor(android.inputmethodservice.InputMethodService service, int n) {
        TextPort port = portOf(service);
        if (port != null) {
            return port.textBeforeCursor(n);
        }
        android.view.inputmethod.InputConnection ic = service.getCurrentInputConnection();
        // Flag 0 asks for plain text, without styles.
        CharSequence text = ic != null ? ic.getTextBeforeCursor(n, 0) : null;
        return text != null ? text.toString() : null;
    }

    /** All text after the cursor of the current editor, or null when there is none. */
    public static String getTextAfterCursor(android.inputmethodservice.InputMethodService service) {
        TextPort port = portOf(service);
        if (port != null) {
            return port.textAfterCursor();
        }
        android.view.inputmethod.InputConnection ic = service.getCurrentInputConnection();
        // MAX_VALUE asks for everything after the cursor; the editor may return less.
        CharSequence text = ic != null ? ic.getTextAfterCursor(Integer.MAX_VALUE, 0) : null;
        return text != null ? text.toString() : null;
    }

    /** Commits text to the current editor (in order with the other editor work). */
    public static void commitText(android.inputmethodservice.InputMethodService service, String text) {
        TextPort port = portOf(service);
        if (port != null) {
            port.commitText(text);
            return;
        }
        android.view.inputmethod.InputConnection ic = service.getCurrentInputConnection();
        if (ic != null) {
            // 1 places the cursor just after the committed text.
            ic.commitText(text, 1);
        }
    }

    /** Offers the current clip as a candidate again after the pasteboard changed. */
    public static void refreshCandidates(android.inputmethodservice.InputMethodService service) {
        TextPort port = portOf(service);
        ClipboardItem item = ClipboardMonitor.currentItem;
        // Nothing is offered unless this service has a port and the clip has text.
        if (port != null && item != null && item.text != null) {
            port.offerClip(item.text);
        }
    }
}
