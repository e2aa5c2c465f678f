package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The clipboard history in memory, newest first. */
public final class PasteboardState {
    public static final int MAX_ITEMS = 50;
    private final ArrayList<String> items = new ArrayList<>();

    public synchronized List<String> snapshot() {
        // Returns a copy, so callers can iterate it without holding the lock.
        return new ArrayList<>(items);
    }

    public synchronized void setItems(List<String> list) {
        items.clear();
        for (String text : list) {
            // Keeps the first occurrence of each text in list order, up to MAX_ITEMS; e.g. [a, b,
            // a, c] gives [a, b, c].
            if (!items.contains(text) && items.size() < MAX_ITEMS) {
                items.add(text);
            }
        }
    }

    /** Puts the text first; an equal older entry is removed and the oldest falls off past MAX_ITEMS. */
    public synchronized void add(String text) {
        // The list holds no duplicates, so this removes the only older copy, if there is one.
        items.remove(text);
        items.add(0, text);
        while (items.size() > MAX_ITEMS) {
            items.remove(items.size() - 1);
        }
    }
}
