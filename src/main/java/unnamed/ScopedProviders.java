package unnamed;

/** Providers that compute their value once and then keep it. */
public final class ScopedProviders {
    private ScopedProviders() {
    }

    /** A provider that asks factory on first use only (thread-safe) and hands out that value ever after. */
    public static ValueProvider scoped(final ValueProvider factory) {
        return new ValueProvider() {
            private final Object lock = new Object();
            private boolean computed;
            private Object value;

            @Override
            public Object getValue() {
                // The lock is held across factory.getValue(), so concurrent first callers wait,
                // and factory runs once unless it throws.
                synchronized (lock) {
                    if (!computed) {
                        value = factory.getValue();
                        // Set only after success: if factory throws, the next call tries again. A
                        // null result is kept and never recomputed.
                        computed = true;
                    }
                    return value;
                }
            }
        };
    }
}
