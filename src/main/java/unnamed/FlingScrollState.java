package unnamed;

import android.widget.ListView;

/**
 * An auto-scroll of a popup list while a finger rests near its edge: DelayedTask kind 0 steps it
 * each animation frame while running and active.
 */
public final class FlingScrollState {
    public final NestedScrollHost host;
    public final ListView scrollTarget;
    public final FlingState flingState = new FlingState();
    public boolean running;
    public boolean firstFrame = true;
    public boolean needsCancel;
    /** Scroll direction: -1 up, 1 down, 0 none. */
    public int direction;

    public FlingScrollState(NestedScrollHost host) {
        this.host = host;
        // The host is itself the ListView that scrolls.
        this.scrollTarget = host;
    }

    /** Whether the list can still scroll the way the auto-scroll goes. */
    public boolean isActive() {
        // canScrollList takes a negative value for up and a positive one for down. Direction 0 is
        // never active.
        return direction != 0 && scrollTarget.canScrollList(direction);
    }
}
