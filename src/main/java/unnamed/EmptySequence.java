package unnamed;

import java.util.Collections;
import java.util.Iterator;

/**
 * The empty sequence; taking or dropping from it gives itself.
 */
public final class EmptySequence implements LazySequence, t80 {
    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override
    public final Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public final LazySequence a(int count) {
        return this;
    }

    @Override
    public final LazySequence b(int count) {
        return this;
    }
}
