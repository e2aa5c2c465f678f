package unnamed;

import kotlin.collections.ArrayDeque;

/**
 * Keeps the back callbacks in the order they were added (newest last) and the one that is active
 * (see {@link CandidateSelector}).
 */
public class BackDispatcher {
    public final ArrayDeque<BackCallback> callbacks = new ArrayDeque<>();
    /**
     * Chosen from callbacks by CandidateSelector.
     */
    public BackCallback activeCallback;
}
