package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A value computed on first request by its initializer, under a lock so that it is computed once,
 * and kept from then on. {@link #value} holds {@link Base64Codec#UNSET} until then.
 */
public final class LazyValue {
    private Function0 initializer;
    public volatile Object value = Base64Codec.UNSET;

    public LazyValue(Function0 initializer) {
        this.initializer = initializer;
    }

    /** The same, for a value that belongs to a storage manager's lifetime. */
    public LazyValue(Object storageManager, Function0 initializer) {
        // The storage manager is not kept, so this behaves exactly like the other constructor.
        this(initializer);
    }

    public Object getValue() {
        // Fast path without the lock: the volatile read sees a value once it is published.
        Object current = this.value;
        if (current != Base64Codec.UNSET) {
            return current;
        }
        synchronized (this) {
            // Read again under the lock, because another thread may have set the value while this
            // one waited.
            current = this.value;
            if (current == Base64Codec.UNSET) {
                current = this.initializer.invoke();
                this.value = current;
                // The initializer is dropped once used, so what it captured can be collected.
                this.initializer = null;
            }
            return current;
        }
    }
}
