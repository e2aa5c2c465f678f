package unnamed;

import android.widget.Button;

/**
 * One step of a cursor drag: moves the editor cursor by the characters the horizontal distance
 * delta (px since the last step) is worth at the speed step (1 + the cursor speed setting).
 */
public final class StartTask {
    /** Pixels one character of cursor movement takes at speed step 1. */
    public static final float PX_PER_CHAR = 24.0F;
    public final KeyboardTouchListener owner;
    public final float step;
    public final float delta;
    public final Button key;

    public StartTask(KeyboardTouchListener owner, float step, float delta, Button key) {
        this.owner = owner;
        this.step = step;
        this.delta = delta;
        this.key = key;
    }

    public void start() {
        // E.g. delta 30 px at step 2: round(30 * 2 / 24) = round(2.5) = 3 characters.
        int chars = Math.round(delta * step / PX_PER_CHAR);
        // Any nonzero drag moves at least one character, so slow drags still move the cursor.
        if (chars == 0 && delta != 0.0F) {
            chars = delta < 0.0F ? -1 : 1;
        }
        if (chars != 0) {
            ImeUtils.moveCursor(owner.ime, chars);
        }
    }
}
