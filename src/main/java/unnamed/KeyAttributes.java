/*
 * Fills public fields from the ConstraintLayout Motion styleable attributes of a view declaration.
 * ATTR_MAP turns each attribute index returned by the TypedArray into a switch case, and each case
 * reads one field. Most reads pass the field's current value as the default, so an absent
 * attribute leaves the field unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;

public final class KeyAttributes {

    public int gravity, anchor, customId;
    public float percent, scale, progress;
    public int position;
    public String customName;
    public int visibility;

    /**
     * The key is the Motion styleable index and the value is the switch case, e.g. index 3 reaches
     * case 1 and sets progress.
     */
    public static final SparseIntArray ATTR_MAP = new SparseIntArray();

    static {
        ATTR_MAP.append(3, 1);
        ATTR_MAP.append(5, 2);
        ATTR_MAP.append(9, 3);
        ATTR_MAP.append(2, 4);
        ATTR_MAP.append(1, 5);
        ATTR_MAP.append(0, 6);
        ATTR_MAP.append(4, 7);
        ATTR_MAP.append(8, 8);
        ATTR_MAP.append(7, 9);
        ATTR_MAP.append(6, 10);
    }

    public final void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, androidx.constraintlayout.widget.R.styleable.Motion);
        int indexCount = obtainStyledAttributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            // SparseIntArray.get returns 0 for an index that isn't mapped, and since no case is 0,
            // that attribute is skipped.
            switch (ATTR_MAP.get(index)) {
                case 1:
                    this.progress = obtainStyledAttributes.getFloat(index, this.progress);
                    break;
                case 2:
                    this.position = obtainStyledAttributes.getInt(index, this.position);
                    break;
                case 3:
                    // TypedValue type 3 is TYPE_STRING. Otherwise the integer is used as an index
                    // into Easing.NAMED_EASING.
                    if (obtainStyledAttributes.peekValue(index).type == 3) {
                        obtainStyledAttributes.getString(index);
                        break;
                    } else {
                        String name = androidx.constraintlayout.motion.utils.Easing.NAMED_EASING[obtainStyledAttributes.getInteger(index, 0)];
                        break;
                    }
                case 4:
                    obtainStyledAttributes.getInt(index, 0);
                    break;
                case 5:
                    this.gravity = TypedArrayUtil.lookupId(obtainStyledAttributes, index, this.gravity);
                    break;
                case 6:
                    this.anchor = obtainStyledAttributes.getInteger(index, this.anchor);
                    break;
                case 7:
                    this.percent = obtainStyledAttributes.getFloat(index, this.percent);
                    break;
                case 8:
                    this.visibility = obtainStyledAttributes.getInteger(index, this.visibility);
                    break;
                case 9:
                    this.scale = obtainStyledAttributes.getFloat(index, this.scale);
                    break;
                case 10:
                    // Type 1 (TYPE_REFERENCE) gives a resource id directly. For a string (type 3),
                    // the text is kept as customName and is also resolved to an id when it has a
                    // '/' after the first character. "a/b" is resolved, while "name" or "/b" only
                    // sets customName.
                    int i2 = obtainStyledAttributes.peekValue(index).type;
                    if (i2 == 1) {
                        this.customId = obtainStyledAttributes.getResourceId(index, -1);
                        break;
                    } else if (i2 == 3) {
                        String string = obtainStyledAttributes.getString(index);
                        this.customName = string;
                        if (string.indexOf("/") <= 0) {
                            break;
                        }
                        this.customId = obtainStyledAttributes.getResourceId(index, -1);
                        break;
                    } else {
                        obtainStyledAttributes.getInteger(index, this.customId);
                        break;
                    }
            }
        }
        // Gives the TypedArray back to the framework, so it must come after every read.
        obtainStyledAttributes.recycle();
    }
}
