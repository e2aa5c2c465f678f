package unnamed;

import android.window.BackEvent;

/**
 * Reads the values of a platform back event (API 34+); BackEventCompat reads through the shared
 * instance INSTANCE.
 */
public final class BackEventReader {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final BackEventReader INSTANCE = new BackEventReader();

    /**
     * These methods may only be reached on API 34 and above, where BackEvent exists.
     */
    public final float getProgress(BackEvent backEvent) {
        return backEvent.getProgress();
    }

    public final int getSwipeEdge(BackEvent backEvent) {
        return backEvent.getSwipeEdge();
    }

    public final float getTouchX(BackEvent backEvent) {
        return backEvent.getTouchX();
    }

    public final float getTouchY(BackEvent backEvent) {
        return backEvent.getTouchY();
    }
}
