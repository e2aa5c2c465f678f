package unnamed;

import android.view.View;

/**
 * Lookup tables for attribute values; FLAGS maps the visibility attribute's index
 * (visible, invisible, gone) to the View constant.
 */
public abstract class ValueTables {
    /**
     * The order must match the attribute's indexes: 0 visible, 1 invisible, 2 gone.
     */
    public static final int[] FLAGS = {View.VISIBLE, View.INVISIBLE, View.GONE};
}
