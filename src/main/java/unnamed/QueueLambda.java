package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;

/**
 * Makes a holder of the dictionary queue, by kind: 11 the engine reference, holding at first the
 * engine that leaves text as typed (a converter installed later replaces it).
 */
public final class QueueLambda implements Function0<Object> {
    public final int kind;

    public QueueLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 11) {
            // Returns its input unchanged until a converter replaces it in the reference.
            TextEngine asTyped = text -> text;
            return new AtomicReference<TextEngine>(asTyped);
        }
        // Only kind 11 is known.
        throw new UnsupportedOperationException("QueueLambda kind " + kind);
    }
}
