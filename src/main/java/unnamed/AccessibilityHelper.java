/*
 * Exposes one custom-drawn view to accessibility services as a grid of virtual views, one per slot
 * of rows x columns, each taking an equal share of the host's size. Row and column counts are read
 * fresh from their providers on every call, so the grid follows layout changes. describe decides
 * which slots exist: null hides a slot from hit tests and from the visible list. A click on a slot
 * is replayed to the host as a touch at the slot's center, then onChanged runs.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Lets accessibility services explore the keyboard's touch layer: it is split into a grid of
 * rows x columns slots (the row and column providers), each slot described by describe (slot
 * index -> text, null for an empty slot) and clicked through onChanged.
 */
public final class AccessibilityHelper extends ExploreByTouchHelper {
    public final View host;
    public final Function0 onChanged;
    public final Function0 rows;
    public final Function0 columns;
    public final Function1 describe;

    public AccessibilityHelper(View host, Function0 onChanged, Function0 rows, Function0 columns, Function1 describe) {
        super(host);
        this.host = host;
        this.onChanged = onChanged;
        this.rows = rows;
        this.columns = columns;
        this.describe = describe;
    }

    /**
     * Clamped to at least 1 even when the provider gives zero or a negative count, so the
     * divisions below never divide by zero.
     */
    private int rowCount() {
        return Math.max(1, ((Number) rows.invoke()).intValue());
    }

    private int columnCount() {
        return Math.max(1, ((Number) columns.invoke()).intValue());
    }

    /**
     * Ids run row by row: with 3 columns, id 7 is row 2, column 1. Sizes use integer division, so
     * leftover pixels belong to no slot. For example, width 100 over 3 columns gives slots 33
     * wide, and the last ends at 99.
     */
    private void slotBounds(int id, Rect out) {
        int cols = columnCount();
        int w = host.getWidth() / cols;
        int h = host.getHeight() / rowCount();
        int r = id / cols;
        int c = id % cols;
        out.set(c * w, r * h, (c + 1) * w, (r + 1) * h);
    }

    @Override
    protected int getVirtualViewAt(float x, float y) {
        // Outside the host, or before it has a size, no slot is hit. This also keeps the scaled
        // indices below the row and column counts.
        if (host.getWidth() <= 0 || host.getHeight() <= 0 || x < 0 || y < 0 || x >= host.getWidth() || y >= host.getHeight()) {
            return INVALID_ID;
        }
        // Scales the coordinate to a column: x 50 on width 100 with 3 columns gives 1.5, truncated
        // to column 1.
        int c = (int) (x * columnCount() / host.getWidth());
        int r = (int) (y * rowCount() / host.getHeight());
        int id = r * columnCount() + c;
        return describe.invoke(id) == null ? INVALID_ID : id;
    }

    @Override
    protected void getVisibleVirtualViews(List<Integer> virtualViewIds) {
        // Lists only the slots that describe names, in ascending id order.
        int n = rowCount() * columnCount();
        for (int id = 0; id < n; id++) {
            if (describe.invoke(id) != null) {
                virtualViewIds.add(id);
            }
        }
    }

    @Override
    protected void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        Object text = describe.invoke(virtualViewId);
        node.setContentDescription(text == null ? "" : text.toString());
        Rect bounds = new Rect();
        slotBounds(virtualViewId, bounds);
        // A host with no size yields empty bounds, so a 1x1 rect is set instead and the node never
        // reports empty bounds.
        if (bounds.isEmpty()) {
            bounds.set(0, 0, 1, 1);
        }
        node.setBoundsInParent(bounds);
        // Each populated node offers a click, which onPerformActionForVirtualView handles.
        node.addAction(AccessibilityNodeInfoCompat.ACTION_CLICK);
    }

    @Override
    protected boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
        // Only clicks are handled; any other action is reported as not performed.
        if (action != AccessibilityNodeInfoCompat.ACTION_CLICK) {
            return false;
        }
        Rect bounds = new Rect();
        slotBounds(virtualViewId, bounds);
        long now = android.os.SystemClock.uptimeMillis();
        // Down and up share one timestamp and the slot's center, so the host gets the same touch
        // sequence a finger tapping there would produce.
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, bounds.exactCenterX(), bounds.exactCenterY(), 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, bounds.exactCenterX(), bounds.exactCenterY(), 0);
        host.dispatchTouchEvent(down);
        host.dispatchTouchEvent(up);
        // MotionEvent.obtain hands out pooled events, so both are recycled once dispatched.
        down.recycle();
        up.recycle();
        // Refreshes this slot's node, whose text the tap may have changed, before telling the
        // owner through onChanged.
        invalidateVirtualView(virtualViewId);
        onChanged.invoke();
        return true;
    }
}
