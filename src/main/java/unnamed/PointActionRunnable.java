/*
 * Runnable that hands a stored point to the owner's handlePoint and then passes the same
 * coordinates to the callback.
 */
package unnamed;

public final class PointActionRunnable implements Runnable {
    public final int kind;
    public final EditorViews owner;
    public final int x;
    public final int y;
    public final BiCallback callback;

    public PointActionRunnable(EditorViews owner, int x, int y, BiCallback callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.x = x;
        this.y = y;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int i = this.kind;
        BiCallback callback = this.callback;
        int y = this.y;
        int x = this.x;
        EditorViews owner = this.owner;
        // Both kinds run the same two steps in the same order, so the owner handles the point
        // before the callback sees it.
        switch (i) {
            case 0:
                owner.handlePoint(x, y);
                callback.invoke(x, y);
                return;
            default:
                owner.handlePoint(x, y);
                callback.invoke(x, y);
                return;
        }
    }
}
