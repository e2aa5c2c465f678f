package unnamed;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Slicing of lazy sequences. */
public final class SequenceHelpers {
    private SequenceHelpers() {
    }

    /** The first n items. */
    public static Sequence take(Sequence sequence, int n) {
        // Lazy; a negative n throws IllegalArgumentException.
        return SequencesKt.take(sequence, n);
    }

    /** All items but the first n. */
    public static Sequence drop(Sequence sequence, int n) {
        // An n past the length yields an empty sequence.
        return SequencesKt.drop(sequence, n);
    }
}
