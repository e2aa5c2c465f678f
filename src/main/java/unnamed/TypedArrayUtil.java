package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.constraintlayout.widget.ConstraintSet;

/**
 * Constraint-set helpers: reads a view id attribute, and loads the constraints of a layout.
 */
public final class TypedArrayUtil {
    /** The constraints of the last layout given to applyLayout. */
    public final ConstraintSet constraintSet = new ConstraintSet();

    /** A view id given as a reference, else as a plain integer; def when neither is set. */
    public static int lookupId(TypedArray array, int index, int def) {
        // The integer fallback runs only when def is -1. With any other def, a missing reference
        // returns def.
        int id = array.getResourceId(index, def);
        if (id == -1) {
            // -1 here means the attribute is neither a reference nor an integer.
            id = array.getInt(index, -1);
        }
        return id;
    }

    /** Takes the constraints of the views of the layout resource layoutId. */
    public void applyLayout(Context context, int layoutId) {
        // Replaces every constraint held before with those of the layout.
        this.constraintSet.clone(context, layoutId);
    }
}
