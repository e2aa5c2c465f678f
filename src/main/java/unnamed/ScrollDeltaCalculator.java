package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * How far a dragged item auto-scrolls its list per frame: proportional to how far it is out of
 * view, capped at a fifth of the list, speeding up over the first 2 s of scrolling.
 */
public final class ScrollDeltaCalculator {
    public final Object scope;

    public ScrollDeltaCalculator(Object scope) {
        this.scope = scope;
    }

    public int computeDelta(RecyclerView recyclerView, int viewSize, int outOfBounds, long msSinceStart) {
        // (width + height) / 10: a 1080 x 1920 list gives 300 px per frame. The floor of 1 avoids
        // dividing a zero-size list into nothing.
        int max = Math.max(1, (recyclerView.getWidth() + recyclerView.getHeight()) / 10);
        float outRatio = Math.min(1.0F, Math.abs(outOfBounds) / (float) Math.max(1, viewSize));
        float time = Math.min(1.0F, msSinceStart / 2000.0F);
        // The speed factor grows from 0.2 at the start to 1.0 at 2 s. One second in, it is 0.2 +
        // 0.8 * 0.25 = 0.4.
        int delta = (int) Math.signum(outOfBounds) * (int) (max * outRatio * (0.2F + 0.8F * time * time));
        // A delta that rounds to 0 becomes ±1, so the list keeps moving.
        return delta == 0 ? (outOfBounds > 0 ? 1 : -1) : delta;
    }
}
