package unnamed;

/**
 * A callback for the back gesture; only an enabled callback is picked to handle it.
 */
public class BackCallback {
    public boolean enabled;

    /**
     * Only enabled callbacks are picked. Clearing the flag takes this one out of the choice.
     */
    public BackCallback(boolean enabled) {
        this.enabled = enabled;
    }
}
