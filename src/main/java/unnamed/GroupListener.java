package unnamed;

/**
 * Hears a {@link ListenerGroup}'s animation start and end.
 */
public interface GroupListener {
    /**
     * Called when the group's animation starts; onEnd is called when it ends.
     */
    void onStart(ListenerGroup group);

    void onEnd(ListenerGroup group);
}
