package unnamed;

import kotlin.Unit;

/**
 * The value of calls that return nothing.
 */
public final class UnitValue {
    /**
     * The same object as kotlin.Unit.INSTANCE, so identity checks against it hold.
     */
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
