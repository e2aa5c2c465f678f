package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Item callback of the floating candidate window. Kinds 0 (bar) and 2 (grid) are taps: the
 * expanded grid closes and the candidate goes to the engine as a CandidateClick. Kinds 1 and 3
 * are long presses, which the floating window does not act on.
 */
public final class FloatingCandidateCallback implements Function1<Object, Object> {
    public final FloatingCandidateView view;
    public final int kind;

    public FloatingCandidateCallback(FloatingCandidateView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object entry) {
        if (kind == 0 || kind == 2) {
            if (kind == 2) {
                // A grid tap closes the grid before the click goes to the engine.
                view.hideExpanded();
            }
            CandidateState state = view.imeService.candidateState;
            // Without a candidate state or dispatcher the tap is dropped.
            if (state != null && state.actionDispatcher != null) {
                // entry must be a CodeTableEntry, or the cast throws.
                CandidateEventDispatcher.dispatch(state.actionDispatcher, new CandidateClick((CodeTableEntry) entry), null, 6);
            }
        }
        // Long presses reach here and return without any action.
        return Unit.INSTANCE;
    }
}
