package unnamed;

/** A job on a target chosen by index; 9: clears the editor's message line (EditorViews). */
public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final int index;

    public IndexedRunnable(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void run() {
        // Only index 9 has a job; its target must be an EditorViews, or the cast throws.
        switch (index) {
            case 9:
                ((EditorViews) target).showMessage("");
                return;
            default:
                throw new IllegalStateException("no job " + index);
        }
    }
}
