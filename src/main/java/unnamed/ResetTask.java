package unnamed;

import kotlin.Unit;

/** After the composition ends (kind 1): drops candidates still waiting to be pinned. */
public final class ResetTask implements Action2 {
    public final ActionQueue queue;
    public final int kind;

    public ResetTask(ActionQueue queue, int kind) {
        this.queue = queue;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The list is cleared in place, so everyone holding the same list sees it empty.
        queue.pendingCandidates.clear();
        return Unit.INSTANCE;
    }
}
