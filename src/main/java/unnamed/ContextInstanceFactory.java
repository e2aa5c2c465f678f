package unnamed;

import android.content.Context;

/** Hands out the context it was given. */
public final class ContextInstanceFactory implements ValueProvider {
    public final Context context;

    public ContextInstanceFactory(Context context) {
        this.context = context;
    }

    @Override
    public Object getValue() {
        // Always the same instance; nothing is created.
        return this.context;
    }
}
