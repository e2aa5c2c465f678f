/*
 * Copies four values from an AttributeSet, read through the ConstraintLayout PropertySet
 * styleable, into this object's fields. Fields whose attributes are not present keep their current
 * values.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class StyleAttributes {
    public int mappedValue;
    public int intValue;
    public float floatValue;
    public float secondFloatValue;

    public final void readAttributes(Context context, AttributeSet set) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, androidx.constraintlayout.widget.R.styleable.PropertySet);
        int indexCount = obtainStyledAttributes.getIndexCount();
        // getIndexCount and getIndex cover only the attributes that actually carry data, in the
        // order the TypedArray reports them.
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            if (index == 1) {
                this.floatValue = obtainStyledAttributes.getFloat(index, this.floatValue);
            } else if (index == 0) {
                // The raw attribute value is translated through a lookup table.
                int i2 = obtainStyledAttributes.getInt(index, this.mappedValue);
                this.mappedValue = i2;
                // The raw int is used as an index into ValueTables.FLAGS, so a value outside the
                // table's range throws ArrayIndexOutOfBoundsException.
                this.mappedValue = ValueTables.FLAGS[i2];
            } else if (index == 4) {
                this.intValue = obtainStyledAttributes.getInt(index, this.intValue);
            } else if (index == 3) {
                this.secondFloatValue = obtainStyledAttributes.getFloat(index, this.secondFloatValue);
            }
        }
        // Returns the TypedArray for reuse once every value has been copied out.
        obtainStyledAttributes.recycle();
    }
}
