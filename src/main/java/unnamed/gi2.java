package unnamed;

import java.util.Iterator;

public final class gi2 implements ca2, DropTakeSequence {
    public final int c;
    public final ca2 a;
    public final int b;

    /**
     * Window [startIndex, endIndex) over sequence; both must be non-negative and end not below
     * start, else hg.j is called.
     */
    public gi2(ca2 sequence, int startIndex, int endIndex) {
        sequence.getClass();
        this.a = sequence;
        this.b = startIndex;
        this.c = endIndex;
        if (startIndex < 0) {
            hg.j(NumberMessage.format(startIndex, "startIndex should be non-negative, but is "));
            throw null;
        }
        if (endIndex < 0) {
            hg.j(NumberMessage.format(endIndex, "endIndex should be non-negative, but is "));
            throw null;
        }
        if (endIndex >= startIndex) {
            return;
        }
        hg.j(NumberPairMessage.format("endIndex should be not less than startIndex, but was ", endIndex, startIndex, " < "));
        throw null;
    }

    @Override
    public final ca2 take(int count) {
        int end = this.c;
        int start = this.b;
        // Taking at least the window size returns this unchanged, e.g. take 5 of [2,4) gives
        // [2,4).
        if (count >= end - start) {
            return this;
        }
        return new gi2(this.a, start, start + count);
    }

    @Override
    public final ca2 drop(int count) {
        int end = this.c;
        int start = this.b;
        // Dropping at least the window size gives the empty sequence eb0.a.
        if (count >= end - start) {
            return eb0.a;
        }
        return new gi2(this.a, start + count, end);
    }

    @Override
    public final Iterator iterator() {
        return new SubSequenceIterator(this);
    }
}
