/*
 * Lazy window over another sequence that records only start and end positions; take and drop
 * narrow the window by building a new SubSequence without reading the source, and
 * SubSequenceIterator does the actual walking.
 */
package unnamed;

import java.util.Iterator;

public final class SubSequence implements LazySequence, DropTakeSequence {
    public final int endIndex;
    public final LazySequence sequence;
    public final int startIndex;

    /**
     * Window [startIndex, endIndex) over sequence; both must be non-negative and end not below
     * start, else ArgumentErrors.throwIllegalArgument is called.
     */
    public SubSequence(LazySequence sequence, int startIndex, int endIndex) {
        // Calling getClass on a null sequence throws NullPointerException before any check runs.
        sequence.getClass();
        this.sequence = sequence;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        if (startIndex < 0) {
            ArgumentErrors.throwIllegalArgument(NumberMessage.format(startIndex, "startIndex should be non-negative, but is "));
            // throw null runs only if the error call returns, and then raises
            // NullPointerException.
            throw null;
        }
        if (endIndex < 0) {
            ArgumentErrors.throwIllegalArgument(NumberMessage.format(endIndex, "endIndex should be non-negative, but is "));
            throw null;
        }
        if (endIndex >= startIndex) {
            return;
        }
        ArgumentErrors.throwIllegalArgument(NumberPairMessage.format("endIndex should be not less than startIndex, but was ", endIndex, startIndex, " < "));
        throw null;
    }

    @Override
    public final LazySequence take(int count) {
        int end = this.endIndex;
        int start = this.startIndex;
        // Example: window [2, 7) holds 5 items; take(3) gives [2, 5), and take(5) or more returns
        // this window itself; a negative count builds an end below start, which the constructor
        // rejects.
        if (count >= end - start) {
            return this;
        }
        return new SubSequence(this.sequence, start, start + count);
    }

    @Override
    public final LazySequence drop(int count) {
        int end = this.endIndex;
        int start = this.startIndex;
        // Dropping at least the window size gives the empty sequence EmptySequence.INSTANCE.
        if (count >= end - start) {
            return EmptySequence.INSTANCE;
        }
        // Example: drop(2) on [2, 7) gives [4, 7).
        return new SubSequence(this.sequence, start + count, end);
    }

    @Override
    public final Iterator iterator() {
        return new SubSequenceIterator(this);
    }
}
