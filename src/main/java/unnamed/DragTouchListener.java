/*
 * Each gesture is measured from the raw screen point of its ACTION_DOWN, stored on the shared
 * holder, against the position, width and height captured at that moment. Every move therefore
 * applies an offset from the start rather than adding up small deltas. The holder's dragging or
 * resizing flag is set for the gesture and cleared on lift or cancel.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Touches on the floating keyboard's handles. 0 drags it; 1 resizes it from its bottom-right
 * corner, 2 from its bottom edge (its height), 3 from its right edge (its width). The position is
 * kept when the finger lifts.
 */
public final class DragTouchListener implements View.OnTouchListener {
    public final int kind;
    public final KeyboardHolder holder;
    public int startX;
    public int startY;
    public int startWidth;
    public float startHeightDp;

    public DragTouchListener(int kind, KeyboardHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        View floating = holder.floatingLayout;
        // With no floating layout there is nothing to move, so the event is left unconsumed.
        if (floating == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                holder.touchDownX = event.getRawX();
                holder.touchDownY = event.getRawY();
                startX = holder.layoutMetrics.floatingX;
                startY = holder.layoutMetrics.floatingY;
                startWidth = floating.getWidth();
                startHeightDp = holder.getKeyboardHeight2();
                if (kind == 0) {
                    holder.dragging = true;
                } else {
                    holder.resizing = true;
                }
                // Returning true on down is what makes the view receive the following move and up
                // events.
                return true;
            case MotionEvent.ACTION_MOVE: {
                // Raw screen coordinates keep the offset correct while the view itself moves under
                // the finger.
                int dx = (int) (event.getRawX() - holder.touchDownX);
                int dy = (int) (event.getRawY() - holder.touchDownY);
                if (kind == 0) {
                    KeyboardHolderKt.applyFloatingPosition(holder, startX + dx, startY + dy);
                    return true;
                }
                if (kind == 1 || kind == 3) {
                    ViewGroup.LayoutParams lp = floating.getLayoutParams();
                    // Width never goes below 200 px; a start of 600 with dx -450 gives 200, not
                    // 150.
                    lp.width = Math.max(200, startWidth + dx);
                    floating.setLayoutParams(lp);
                }
                if (kind == 1 || kind == 2) {
                    float density = view.getResources().getDisplayMetrics().density;
                    // dy is turned from px into dp before adding, then clamped to 100–500 dp. A
                    // start of 300 dp with dy 300 px at density 2.0 gives 450; dy 600 px gives
                    // 600, which clamps to 500.
                    holder.heightOverride = Math.max(100.0F, Math.min(500.0F, startHeightDp + dy / density));
                    holder.updateKeyboardHeight();
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                holder.dragging = false;
                holder.resizing = false;
                // The current floating position is saved for every kind, on cancel as well as on
                // lift.
                holder.layoutMetrics.saveFloatingPosition(holder.layoutMetrics.floatingX, holder.layoutMetrics.floatingY);
                return true;
            default:
                return false;
        }
    }
}
