/*
 * When run, moves both candidate displays to one index. The keyboard's layout helper scrolls there
 * and the floating view's adapter selects it, each only when that display exists.
 */
package unnamed;

/** Scrolls the candidate bar to a candidate index (the pager's position). */
public final class IndexUpdateTask implements Runnable {
    public final CandidateState state;
    public final int index;

    public IndexUpdateTask(CandidateState state, int index) {
        this.state = state;
        this.index = index;
    }

    @Override
    public void run() {
        KeyboardController keyboard = state.service.keyboardController;
        // The two displays are checked independently, and a negative index leaves both unchanged.
        if (keyboard != null && keyboard.layoutHelper != null && index >= 0) {
            keyboard.layoutHelper.scrollTo(index, 1);
        }
        FloatingCandidateView floating = state.service.floatingView;
        if (floating != null && index >= 0) {
            floating.candidateBarAdapter.select(index);
        }
    }
}
