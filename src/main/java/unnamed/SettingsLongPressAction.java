package unnamed;

/** Long press on a letter key: open the keyboard's settings. */
public final class SettingsLongPressAction implements LongPressAction {
    public static final SettingsLongPressAction INSTANCE = new SettingsLongPressAction();

    /**
     * A stateless singleton; use INSTANCE, which compares by identity.
     */
    private SettingsLongPressAction() {
    }
}
