package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.sequences.Sequence;

/** Collecting sequences. */
public final class Sequences {
    private Sequences() {
    }

    /** The items of the sequence in a new list. */
    public static <T> ArrayList<T> toArrayList(Sequence<? extends T> sequence) {
        ArrayList<T> out = new ArrayList<>();
        // Consumes the whole sequence, so it never returns for an infinite one.
        for (Iterator<? extends T> it = sequence.iterator(); it.hasNext(); ) {
            out.add(it.next());
        }
        return out;
    }

    /** The items of the sequence in a new list. */
    public static <T> java.util.List<T> toList(Sequence<? extends T> sequence) {
        // Returns the ArrayList itself, so callers can modify it.
        return toArrayList(sequence);
    }

    /** The first n items of the sequence. */
    public static <T> Sequence<T> take(Sequence<T> sequence, int n) {
        // Lazy; a negative n throws IllegalArgumentException.
        return kotlin.sequences.SequencesKt.take(sequence, n);
    }

    /** The sequence seed, next(seed), ... up to the first null. */
    public static TypeSequence generate(Object seed, kotlin.jvm.functions.Function1 next) {
        return new TypeSequence(seed, next);
    }
}
