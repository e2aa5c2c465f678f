package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

/**
 * A value the storage manager computes once, on first request; it is never null.
 */
public final class NotNullLazyValue {
    private final kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue value;

    public NotNullLazyValue(StorageManager storageManager, Function0 computable) {
        // Nothing is computed here; the first invoke runs computable and the storage manager keeps
        // the result.
        this.value = storageManager.createLazyValue(computable);
    }

    public Object invoke() {
        return value.invoke();
    }
}
