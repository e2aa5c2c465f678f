/*
 * Wraps an Action2 so it can be run as a Runnable, keeping a kind value alongside it.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Action2 action;

    public ActionRunnable(Action2 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Action2 action = this.action;
        // Every case, including default, calls action.perform() once, so the outcome is the same
        // for any kind.
        switch (kind) {
            case 0:
                action.perform();
                return;
            case 1:
                action.perform();
                return;
            default:
                action.perform();
                return;
        }
    }
}
