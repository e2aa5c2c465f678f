package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * A small holder whose value depends on kind: kind 5 holds an AtomicLong counter (the session
 * counter), the (kind, target) form holds the target itself; other kinds start empty.
 */
public final class ControllerRef {
    public final int kind;
    public Object value;

    public ControllerRef(int kind) {
        this.kind = kind;
        // The counter starts at 0; every other kind starts with null.
        this.value = kind == 5 ? new AtomicLong() : null;
    }

    public ControllerRef(int kind, Object target) {
        this.kind = kind;
        // No counter is made here, even for kind 5.
        this.value = target;
    }
}
