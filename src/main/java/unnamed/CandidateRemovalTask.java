/*
 * Action that deletes one candidate from the user dictionary when invoked and returns Unit.
 */
package unnamed;

import kotlin.Unit;

/** Removes a candidate from the user dictionary (kind 0), and with clearCache its cached lookups. */
public final class CandidateRemovalTask implements Action2 {
    public final int kind;
    public final ActionQueue queue;
    public final CodeTableEntry candidate;
    public final boolean clearCache;

    public CandidateRemovalTask(int kind, ActionQueue queue, CodeTableEntry candidate, boolean clearCache) {
        this.kind = kind;
        this.queue = queue;
        this.candidate = candidate;
        this.clearCache = clearCache;
    }

    @Override
    public Object invoke() {
        UserDictStore.remove(candidate);
        // Clearing runs after the removal, so nothing cached before the delete outlives it.
        if (clearCache) {
            UserDictStore.clearCache();
        }
        return Unit.INSTANCE;
    }
}
