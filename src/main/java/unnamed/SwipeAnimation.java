package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** The animation of a swiped row: its holder, whether another took it over and whether it ended. */
public final class SwipeAnimation {
    public final RecyclerView.ViewHolder viewHolder;
    public boolean overridden;
    public boolean ended;

    /**
     * Both flags start false and are set later by the code driving the animation.
     */
    public SwipeAnimation(RecyclerView.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
}
