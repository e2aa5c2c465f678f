package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * The items of a sequence, each passed through a function.
 */
public final class MappingSequence implements Sequence<Object> {
    public final Sequence<Object> source;
    public final Function1<Object, ?> transform;

    public MappingSequence(Sequence source, Function1 transform) {
        this.source = source;
        this.transform = transform;
    }

    @Override
    public Iterator<Object> iterator() {
        return (Iterator<Object>) SequencesKt.map(source, transform).iterator();
    }
}
