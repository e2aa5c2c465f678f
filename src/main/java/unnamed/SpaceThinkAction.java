package unnamed;

/** Long press on space: type a plain space instead of confirming the composition. */
public final class SpaceThinkAction implements LongPressAction {
    /**
     * Stateless, so one shared instance serves every long press.
     */
    public static final SpaceThinkAction INSTANCE = new SpaceThinkAction();

    private SpaceThinkAction() {
    }
}
