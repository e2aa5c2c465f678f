package unnamed;

import android.os.SystemClock;
import android.widget.Button;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Told whether a swipe (0 up, 1 down, 2 left) from key was handled; a swipe nothing handled types
 * the key as a tap. startedAt is the scheduler time (uptime ms) the swipe was sent.
 */
public final class SwipeCallback implements Function1<Object, Unit> {
    public final KeyboardTouchListener owner;
    public final long startedAt;
    public final Button key;
    public final int direction;

    public SwipeCallback(KeyboardTouchListener owner, long startedAt, Button key, int direction) {
        this.owner = owner;
        this.startedAt = startedAt;
        this.key = key;
        this.direction = direction;
    }

    @Override
    public Unit invoke(Object handled) {
        // The time logged is measured from startedAt on the same uptime clock.
        DebugLog.log("swipe " + direction + " on " + key.getText() + " handled: " + handled + " after " + (SystemClock.uptimeMillis() - startedAt) + " ms");
        // Only an explicit false types the key; true, null or any other answer leaves the swipe as
        // handled.
        if (Boolean.FALSE.equals(handled)) {
            // The dispatcher answers on its worker thread; the key is sent from the main thread.
            owner.mainHandler.post(() -> owner.sendKeyPress(key));
        }
        return Unit.INSTANCE;
    }
}
