/*
 * Derives a context from the one another provider supplies. getValue asks contextFactory on every
 * call; kind 0 returns that context's application context, and any other kind returns the context
 * unchanged.
 */
package unnamed;

import android.content.Context;

/** Builds from the context of its input: kind 0 gives the application context. */
public final class ContextDependentFactory implements ValueProvider {
    public final int kind;
    public final ContextInstanceFactory contextFactory;

    public ContextDependentFactory(int kind, ContextInstanceFactory contextFactory) {
        this.kind = kind;
        this.contextFactory = contextFactory;
    }

    @Override
    public Object getValue() {
        // The cast relies on contextFactory handing out a Context, as ContextInstanceFactory does
        // with the one it was built with.
        Context context = (Context) this.contextFactory.getValue();
        switch (this.kind) {
            case 0:
                return context.getApplicationContext();
            default:
                return context;
        }
    }
}
