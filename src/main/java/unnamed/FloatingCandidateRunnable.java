package unnamed;

/**
 * Posted work of the floating candidate window. 0: the grid was just opened, so it takes focus
 * and shows its first item. 1: the window was just attached, so it is placed again once laid out.
 */
public final class FloatingCandidateRunnable implements Runnable {
    public final FloatingCandidateView view;
    public final int kind;

    public FloatingCandidateRunnable(FloatingCandidateView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            view.expandedRecycler.requestFocus();
            // Position 0 keeps the first candidate on screen as the grid opens.
            view.expandedRecycler.scrollToPosition(0);
            return;
        }
        // Any kind other than 0 repositions the window.
        view.reposition();
    }
}
