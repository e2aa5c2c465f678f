package unnamed;

import android.view.View;

/**
 * An accessibility property of a view: the tag key, the content change type, the lowest SDK on
 * which the framework holds it, and its value type. Subclasses read (getValue), write (setValue) and
 * compare (valuesDiffer) it.
 */
public abstract class AccessibilityViewProperty {
    public int tagKey;
    public int contentChangeType;
    public int minSdk;
    public Class valueType;

    /**
     * The constructor sets no field, so each starts at 0 or null.
     */
    public AccessibilityViewProperty(int unused) {
    }

    public abstract Object getValue(View view);

    public abstract void setValue(View view, Object value);

    public abstract boolean valuesDiffer(Object value, Object other);
}
