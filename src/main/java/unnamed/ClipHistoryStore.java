package unnamed;

import com.selritor.loginputandroid.ime.pasteboard.Entry;

import java.util.ArrayList;
import java.util.List;

/** The clipboard history entries (newest first) the history panel shows. */
public final class ClipHistoryStore {
    public final ArrayList<Entry> items = new ArrayList<>();

    /** Replaces the entries and tells the history's listeners. */
    public void setItems(List<Entry> list) {
        // Clearing and refilling happen under one lock, so code that locks the store never sees
        // half a list.
        synchronized (this) {
            items.clear();
            // The entries are copied in, so later changes to the caller's list do not show.
            items.addAll(list);
        }
        // Posted after the lock is released, once per call, even when nothing changed.
        EventBus.post(ConfigEvent.PasteboardHistoryChanged);
    }

    public void clear() {
        setItems(new ArrayList<>());
    }
}
