/*
 * A one-argument callback bound to a back-dispatch owner. On each call it walks the owner's
 * callback deque from the tail toward the head and stops at the first enabled callback it meets,
 * which is the last enabled one in deque order. The mode fixed at construction selects the branch.
 * In mode 0 the result becomes the owner's active callback. The event argument is never read, and
 * every call returns Unit.
 */
package unnamed;

import java.util.ListIterator;

public final class CandidateSelector extends kotlin.jvm.internal.Lambda implements ItemListener {
    public final int mode;
    public final BackDispatcher owner;

    @Override
    public final Object invoke(Object event) {
        int mode = this.mode;
        kotlin.Unit unitValue = kotlin.Unit.INSTANCE;
        Object found = null;
        BackDispatcher owner = this.owner;
        switch (mode) {
            case 0: {
                kotlin.collections.ArrayDeque callbacks = owner.callbacks;
                // Giving the list iterator the deque's size as its start index places it after the
                // last element, so previous() yields elements from newest to oldest. An empty
                // deque skips the loop and leaves found null.
                ListIterator listIterator = callbacks.listIterator(callbacks.getSize());
                // last enabled callback, searched from the end
                while (listIterator.hasPrevious()) {
                    Object callback = listIterator.previous();
                    if (((BackCallback) callback).enabled) {
                        found = callback;
                        break;
                    }
                }
                // If no callback is enabled, this sets the active callback to null instead of
                // leaving the old one in place.
                owner.activeCallback = (BackCallback) found;
                return unitValue;
            }
            default: {
                kotlin.collections.ArrayDeque callbacks = owner.callbacks;
                ListIterator listIterator = callbacks.listIterator(callbacks.getSize());
                while (listIterator.hasPrevious()) {
                    Object callback = listIterator.previous();
                    if (((BackCallback) callback).enabled) {
                        found = callback;
                        break;
                    }
                }
                BackCallback lastEnabled = (BackCallback) found;
                return unitValue;
            }
        }
    }

    public CandidateSelector(BackDispatcher owner, int mode) {
        // Arity 1 for the Kotlin Lambda base, matching the single-argument invoke.
        super(1);
        this.mode = mode;
        this.owner = owner;
    }
}
