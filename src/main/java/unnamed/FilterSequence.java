package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * The items of a sequence for which the predicate answers sendWhen (true keeps the matches, false
 * the others).
 */
public final class FilterSequence implements Sequence<Object> {
    public final Sequence<Object> source;
    public final boolean sendWhen;
    public final Function1<Object, Boolean> predicate;

    public FilterSequence(Sequence source, boolean sendWhen, Function1 predicate) {
        this.source = source;
        this.sendWhen = sendWhen;
        this.predicate = predicate;
    }

    @Override
    public Iterator<Object> iterator() {
        // Lazy and restarted for each iterator, so the predicate runs once per item per pass.
        return sendWhen ? SequencesKt.filter(source, predicate).iterator()
                : SequencesKt.filterNot(source, predicate).iterator();
    }
}
