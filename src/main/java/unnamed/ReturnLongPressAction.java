package unnamed;

/** Long press on return: confirm the composition, then type a carriage return. */
public final class ReturnLongPressAction implements LongPressAction {
    /**
     * It is stateless, so one instance serves every return key.
     */
    public static final ReturnLongPressAction INSTANCE = new ReturnLongPressAction();

    private ReturnLongPressAction() {
    }
}
