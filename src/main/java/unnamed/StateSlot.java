package unnamed;

/**
 * A state taken on a resource for a while (the touch listener's batch edit on the editor
 * connection during a cursor drag): provider gives the current resource, callback applies a
 * StateEvent to it, heldKey is the resource the state is held on (null when none).
 */
public final class StateSlot {
    public final Object provider;
    public final Object callback;
    /**
     * Set to the resource the state is taken on; back to null once it is released.
     */
    public Object heldKey;

    public StateSlot(Object provider, Object callback) {
        this.provider = provider;
        this.callback = callback;
    }

    /** As a view binding: first is the root, second and third the views it holds; kind names the layout. */
    public Object first;
    public Object second;
    public Object third;
    public int kind;

    public StateSlot(Object first, Object second, Object third, int kind) {
        // Binding form: provider and callback are null, so this form never holds a state.
        this.provider = null;
        this.callback = null;
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    /** Values kept per key, set through update. */
    public final java.util.HashMap<SlotKey, Object> values = new java.util.HashMap<>();

    /** Sets the value kept for the key; with replaceOnly set, a key not yet kept is left out. */
    public void update(SlotKey key, Object value, boolean replaceOnly) {
        // A key kept with a null value still counts as kept, since containsKey sees it.
        if (replaceOnly && !values.containsKey(key)) {
            return;
        }
        // Replaces any earlier value for an equal key.
        values.put(key, value);
    }

    /** As the binding of the pinyin-bar punctuation page: its root, its two buttons and its list. */
    public android.widget.TextView addButton;
    public android.widget.TextView resetButton;
    public androidx.recyclerview.widget.RecyclerView recyclerView;

    public StateSlot(android.widget.LinearLayout root, android.widget.TextView addButton, android.widget.TextView resetButton,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        // Root goes to first; second, third and kind keep their defaults (null and 0).
        this.provider = null;
        this.callback = null;
        this.first = root;
        this.addButton = addButton;
        this.resetButton = resetButton;
        this.recyclerView = recyclerView;
    }
}
