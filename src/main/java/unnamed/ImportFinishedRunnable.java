package unnamed;

/** Ends a code-table import that went through: tells the done listener (if any) it finished. */
public final class ImportFinishedRunnable implements Runnable {
    public final EditorViews views;
    public final ItemListener listener;
    public final int kind;

    public ImportFinishedRunnable(EditorViews views, ItemListener listener, int kind) {
        this.views = views;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Only success is reported, so the listener always gets TRUE; views and kind are not used
        // here.
        if (listener != null) {
            listener.invoke(Boolean.TRUE);
        }
    }
}
