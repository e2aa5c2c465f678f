package unnamed;

import android.content.Context;

/**
 * The keyboard's state when the quick tools open: floating or not, the one-hand side, the
 * keyboard height in dp, and the context to read strings in.
 */
public final class QuickToolsState {
    public final Context context;
    public final boolean isFloating;
    public final Side side;
    /**
     * In dp, not pixels.
     */
    public final float keyboardHeight;

    public QuickToolsState(Context context, boolean isFloating, Side side, float keyboardHeight) {
        this.context = context;
        this.isFloating = isFloating;
        this.side = side;
        this.keyboardHeight = keyboardHeight;
    }

    /** Reads the editor's text around the cursor (for panels that work on it), or null. */
    public SnapshotSource snapshotSource;
    /** What the panels are shown in. */
    public final PanelHost host = new PanelHost();
}
