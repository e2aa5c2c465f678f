package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * A small holder tagged by kind: the input sequence clock (payload an AtomicLong), the per-thread
 * input sequence (a ThreadLocal), the candidate state a confirm result acts on, a module's
 * initializers (14) or committed content (15).
 */
public final class ModuleMap {
    public static final int SEQUENCE_CLOCK = 5;
    public static final int THREAD_SEQUENCE = 6;
    public static final int CONFIRM_TARGET = 7;
    /** The holder with nothing in it. */
    public static final ModuleMap INSTANCE = new ModuleMap(0, null);

    public final int kind;
    public final Object payload;

    public ModuleMap(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /** For the sequence clock: whether work stamped with sequence still belongs to the session. */
    public final boolean isCurrent(long sequence) {
        // Exact match only. A newer session advances the clock, so older stamps go stale: with the
        // clock at 4, a stamp of 3 is no longer current.
        return ((AtomicLong) payload).get() == sequence;
    }

    public final boolean isCurrentSession(long sequence) {
        return isCurrent(sequence);
    }

    /** For a confirm target: 0 confirms the first candidate, 1 the second. */
    public final void switchMode(int which) {
        ((CandidateState) payload).commitCandidateAt(which);
    }
}
