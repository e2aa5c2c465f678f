package unnamed;

/** Something switched on later (DelayedTask kind 8). */
public interface ViewRunnerHost {
    /**
     * Takes the new state: true switches the host on, false off.
     */
    void setActive(boolean active);
}
