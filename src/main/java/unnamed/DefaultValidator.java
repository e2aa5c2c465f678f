package unnamed;

/**
 * Validator a ConfigSpec gets when none is given (flag bit 8): the value is accepted as it is.
 * The mode is kept as given (ConfigSpec passes 3).
 */
public final class DefaultValidator implements ItemListener {
    public final int mode;

    public DefaultValidator(int mode) {
        this.mode = mode;
    }

    @Override
    public Object invoke(Object value) {
        // Every value, null included, passes through unchanged.
        return value;
    }
}
