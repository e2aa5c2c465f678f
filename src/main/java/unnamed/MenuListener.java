package unnamed;

/** A menu whose mode changes are passed to its dispatcher. */
public final class MenuListener {
    /**
     * Receives this menu when its mode changes; null until assigned.
     */
    public ModeChangeDispatcher dispatcher;
}
