package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Swipes rows of a list: its list, the running recover animations and what a finished swipe does. */
public final class TouchHelper {
    public RecyclerView recyclerView;
    /**
     * Holds the recover animations still playing for swiped rows.
     */
    public final ArrayList recoverAnimations = new ArrayList();
    public final TouchCallback callback;

    public TouchHelper(TouchCallback callback) {
        this.callback = callback;
    }
}
