package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * The list of a drop-down or popup menu: a ListView that the popup's touch forwarding and auto
 * scrolling drive. pendingTarget is a selection change waiting for the next drawable-state pass.
 */
public class NestedScrollHost extends ListView {
    public final boolean hijackFocus;
    public Object pendingTarget;

    public NestedScrollHost(Context context, boolean hijackFocus) {
        super(context, null, android.R.attr.dropDownListViewStyle);
        this.hijackFocus = hijackFocus;
        // Hint 0 is transparent, so the popup background shows while scrolling.
        setCacheColorHint(0);
    }

    @Override
    public void drawableStateChanged() {
        // While pendingTarget is set, drawable-state changes are dropped.
        if (pendingTarget == null) {
            super.drawableStateChanged();
        }
    }

    /**
     * Handles a touch event forwarded from the view that opened the popup (coordinates already in
     * this list's space): the row under the pointer is shown pressed, and releasing on it clicks
     * it. Returns whether forwarding should go on.
     */
    public boolean dispatchTouch(MotionEvent event, int activePointerId) {
        boolean keepGoing = true;
        boolean handled = false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_MOVE) {
            // UP ends forwarding even when it lands on a row; only MOVE keeps it going.
            keepGoing = action == MotionEvent.ACTION_MOVE;
            int pointerIndex = event.findPointerIndex(activePointerId);
            // The active pointer is not in this event, so forwarding stops.
            if (pointerIndex < 0) {
                keepGoing = false;
            } else {
                int x = (int) event.getX(pointerIndex);
                int y = (int) event.getY(pointerIndex);
                int position = pointToPosition(x, y);
                if (position != INVALID_POSITION) {
                    // The child index is relative to the first visible row; the child may be null.
                    View child = getChildAt(position - getFirstVisiblePosition());
                    setSelection(position);
                    setPressed(true);
                    if (child != null) {
                        child.setPressed(true);
                    }
                    handled = true;
                    if (action == MotionEvent.ACTION_UP) {
                        performItemClick(child, position, getItemIdAtPosition(position));
                    }
                }
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            keepGoing = false;
        }
        // Pressed state is cleared when no row was hit or forwarding ends, so no row stays
        // highlighted.
        if (!handled || !keepGoing) {
            setPressed(false);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setPressed(false);
            }
        }
        return keepGoing;
    }
}
