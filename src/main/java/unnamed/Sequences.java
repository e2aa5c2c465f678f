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
        for (Iterator<? extends T> it = sequence.iterator(); it.hasNext(); ) {
            out.add(it.next());
        }
        return out;
    }
}
