package unnamed;

/**
 * A function of no arguments that returns a value. Implementations name their method get, call,
 * run or invoke; the other names are defaults that lead round to the one implemented, so callers
 * may use any of them. An implementation must override at least one.
 */
public interface Action2 {
    /**
     * These defaults call each other in a loop: invoke, get, call, run, invoke. An implementation
     * that overrides none of them recurses until the stack overflows.
     */
    default Object invoke() {
        return get();
    }

    default Object get() {
        return call();
    }

    default Object call() {
        return run();
    }

    default Object run() {
        return invoke();
    }

    default Object perform() {
        return invoke();
    }
}
