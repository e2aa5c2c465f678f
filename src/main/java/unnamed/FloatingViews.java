package unnamed;

import android.view.View;

/** The views of the floating keyboard: its shell and the drag and resize handles. */
public final class FloatingViews {
    /**
     * All five references are final and set once here; nothing in this class checks any of them
     * for null.
     */
    public final KeyboardShellViewRefs binding;
    public final View dragHandle;
    public final View resizeBottomRight;
    public final View resizeBottom;
    public final View resizeRight;

    public FloatingViews(KeyboardShellViewRefs binding, View dragHandle, View resizeBottomRight, View resizeBottom, View resizeRight) {
        this.binding = binding;
        this.dragHandle = dragHandle;
        this.resizeBottomRight = resizeBottomRight;
        this.resizeBottom = resizeBottom;
        this.resizeRight = resizeRight;
    }
}
