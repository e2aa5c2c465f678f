package unnamed;

/** Kinds of haptic feedback the app asks for; Navigation.hapticFeedbackCode maps them to platform constants. */
public enum HapticType {
    /**
     * Navigation.hapticFeedbackCode maps each constant, so a new one needs a mapping there.
     */
    CONFIRM,
    LONG_PRESS,
    KEY_TAP
}
