package unnamed;

import android.animation.Animator;

/**
 * Something redrawn each time its animator ends, which then runs again.
 */
public abstract class AnimatedRefreshable implements Refreshable {
    /**
     * Stays null until a subclass assigns it. Nothing here creates it.
     */
    public Animator animator;
}
