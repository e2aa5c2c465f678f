package unnamed;

import android.content.Context;

/** A navigation controller for a host fragment: its state, and the graphs it can load by id. */
public final class NavControllerHolder {
    public final Context context;
    public final NavControllerState controller = new NavControllerState();
    public final LazyValue graphProvider;
    public boolean deepLinkHandled;

    public NavControllerHolder(Context context) {
        this.context = context;
        // The provider is built on first use, not when the holder is made, and it keeps the
        // context.
        this.graphProvider = new LazyValue(() -> new GraphProvider(context));
    }
}
