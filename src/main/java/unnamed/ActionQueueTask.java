package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.Unit;

/**
 * Dictionary-queue work after an input action: kind 0 counts a deletion in today's statistics,
 * kind 1 writes the candidates waiting to be pinned to the user dictionary.
 */
public final class ActionQueueTask implements Action2 {
    public final ActionQueue queue;
    public final int kind;

    public ActionQueueTask(ActionQueue queue, int kind) {
        this.queue = queue;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            Calendar now = Calendar.getInstance();
            // Calendar months count from 0, hence the +1. March is MONTH 2 and is recorded as 3.
            return new UsageStatTask(queue, 1, StatKind.DELETE, now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH)).invoke();
        }
        List<CodeTableEntry> pending;
        // The copy and the clear happen under the list's own lock, so a candidate added meanwhile
        // is neither lost nor saved twice. The saves then run outside the lock.
        synchronized (queue.pendingCandidates) {
            pending = new ArrayList<>(queue.pendingCandidates);
            queue.pendingCandidates.clear();
        }
        for (CodeTableEntry candidate : pending) {
            // A pinned candidate is stored under the input it was pinned for (its code).
            CodeTableEntry entry = candidate.copy();
            UserDictStore.save(entry, true);
        }
        return Unit.INSTANCE;
    }
}
