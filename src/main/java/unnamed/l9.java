package unnamed;

import android.window.BackEvent;

/**
 * Reads the values of a platform back event (API 34+); BackEventCompat reads through the shared
 * instance a.
 */
public final class l9 {
    public static final l9 a = new l9();

    public final float b(BackEvent backEvent) {
        return backEvent.getProgress();
    }

    public final int c(BackEvent backEvent) {
        return backEvent.getSwipeEdge();
    }

    public final float d(BackEvent backEvent) {
        return backEvent.getTouchX();
    }

    public final float e(BackEvent backEvent) {
        return backEvent.getTouchY();
    }
}
