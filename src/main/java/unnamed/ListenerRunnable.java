package unnamed;

/** Detaches a pinyin panel from its list view and clears it (kind 0, when the service ends). */
public final class ListenerRunnable implements Runnable {
    public final SuggestionController panel;
    public final int kind;

    public ListenerRunnable(SuggestionController panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public void run() {
        androidx.recyclerview.widget.RecyclerView view = panel.recyclerView;
        if (view != null) {
            view.setAdapter(null);
        }
        panel.recyclerView = null;
        panel.reset();
    }
}
