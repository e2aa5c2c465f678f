package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Switch-dispatched no-argument lambdas; id picks the body, owner is the object it closes over.
 * 8: the editor connection of the touch listener's service (owner: an InputConnectionSource).
 */
public final class RowCallbackProvider implements Function0<Object>, Runnable {
    public final int id;
    public final Object owner;

    public RowCallbackProvider(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    public Object provide() {
        switch (id) {
            case 8:
                return ((InputConnectionSource) owner).currentConnection();
            default:
                throw new IllegalStateException("no provider body " + id);
        }
    }

    @Override
    public Object invoke() {
        return provide();
    }

    @Override
    public void run() {
        provide();
    }
}
