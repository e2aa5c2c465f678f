/*
 * Stateless singleton sequence with no elements; share INSTANCE.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;

/**
 * The empty sequence; taking or dropping from it gives itself.
 */
public final class EmptySequence implements LazySequence, DropTakeSequence {
    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override
    public final Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public final LazySequence take(int count) {
        // Any count gives back this same instance with no range check, so a negative count does
        // not throw here.
        return this;
    }

    @Override
    public final LazySequence drop(int count) {
        return this;
    }
}
