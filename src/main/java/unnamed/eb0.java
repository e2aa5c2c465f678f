package unnamed;

import java.util.Collections;
import java.util.Iterator;

/**
 * The empty sequence; taking or dropping from it gives itself.
 */
public final class eb0 implements ca2, DropTakeSequence {
    public static final eb0 a = new eb0();

    @Override
    public final Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public final ca2 take(int count) {
        return this;
    }

    @Override
    public final ca2 drop(int count) {
        return this;
    }
}
