package unnamed;

import android.content.ClipboardManager;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * Watches the system clipboard while the input method runs. The newest clip is cached for a
 * minute (so it can be offered as a candidate) and, unless it is sensitive, added to the history.
 */
public final class ClipboardMonitor {
    /** How long a copied clip stays current. */
    public static final long EXPIRY_MS = 60000L;

    /** The running input method service. */
    public static WeakReference<Object> serviceRef;
    public static ClipboardManager clipboardManager;
    public static String cachedText;
    public static long cachedTime;
    public static ClipboardItem cachedItem;
    public static ClipboardItem currentItem;
    /**
     * Bound to the main looper, so expireRunnable and the event it posts run on the main thread.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    /** Clears the current clip once it has expired. */
    public static final Runnable expireRunnable = () -> {
        currentItem = null;
        EventBus.post(ConfigEvent.PasteboardChanged);
    };

    public static final ClipboardManager.OnPrimaryClipChangedListener clipListener = new ClipboardChangeListener();

    /** Follows the history setting when the config changes. */
    public static final SessionListener configListener = event -> {
        boolean enabled = ConfigHolder.get().getPasteBoardHistory();
        // Acts only when the history setting really changed, so other config events do nothing
        // here.
        if (enabled != PasteboardHistory.enabled) {
            PasteboardHistory.enabled = enabled;
            if (enabled) {
                // Turning history on saves the current history at once; turning it off schedules
                // the stored copy for deletion.
                PasteboardHistory.obtainExecutor().save(PasteboardHistory.state.snapshot());
            } else {
                PersistenceExecutor executor = PasteboardHistory.obtainExecutor();
                executor.deleteStoredLater();
            }
        }
    };

    private ClipboardMonitor() {
    }

    public static void cache(ClipboardItem item, long now) {
        cachedItem = item;
        // cachedText mirrors item.text, so it is null for a clip without text.
        cachedText = item.text;
        cachedTime = now;
    }

    public static void scheduleExpiry() {
        // Removing first keeps one pending expiry at most; each new call restarts the full 60 s.
        handler.removeCallbacks(expireRunnable);
        handler.postDelayed(expireRunnable, EXPIRY_MS);
    }

    public static void notifyChanged(ClipboardItem item) {
        EventBus.post(ConfigEvent.PasteboardChanged);
    }
}
