/*
 * Reads the Variant styleable attributes of the XML parser's current element into public fields. A
 * field keeps its sentinel value when the element lacks that attribute. A layout-typed id also
 * triggers loading that layout through TypedArrayUtil.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.Xml;

public final class ConstraintSetAttributes {
    public float elevation;
    public int layoutId;
    public float width;
    public float height;
    public float pivot;

    public ConstraintSetAttributes(Context context, XmlResourceParser xmlPullParser) {
        // NaN marks a dimension that was not given. getDimension below gets the current field as
        // its default, so an absent attribute leaves NaN in place.
        this.elevation = Float.NaN;
        this.width = Float.NaN;
        this.height = Float.NaN;
        this.pivot = Float.NaN;
        // -1 means no layout id was given.
        this.layoutId = -1;
        int i;
        // The attribute set comes from the parser's current position, so the parser must already
        // sit on the element to read.
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlPullParser), androidx.constraintlayout.widget.R.styleable.Variant);
        int indexCount = typedArrayObtainStyledAttributes.getIndexCount();
        for (int i2 = 0; i2 < indexCount; i2++) {
            // Indexes follow R.styleable.Variant: 0 layout id, 1 pivot, 2 width, 3 height, 4 elevation.
            i = typedArrayObtainStyledAttributes.getIndex(i2);
            if (i == 0) {
                int resourceId = typedArrayObtainStyledAttributes.getResourceId(i, this.layoutId);
                this.layoutId = resourceId;
                String resourceTypeName = context.getResources().getResourceTypeName(resourceId);
                context.getResources().getResourceName(resourceId);
                // Only ids whose resource type is layout are loaded; ids of other types are just
                // stored.
                if ("layout".equals(resourceTypeName)) {
                    (new TypedArrayUtil()).applyLayout(context, resourceId);
                }
            } else if (i != 1) {
                if (i == 2) {
                    this.width = typedArrayObtainStyledAttributes.getDimension(i, this.width);
                } else if (i == 3) {
                    this.height = typedArrayObtainStyledAttributes.getDimension(i, this.height);
                } else if (i != 4) {
                    Log.v("ConstraintLayoutStates", "Unknown tag");
                } else {
                    this.elevation = typedArrayObtainStyledAttributes.getDimension(i, this.elevation);
                }
            } else {
                this.pivot = typedArrayObtainStyledAttributes.getDimension(i, this.pivot);
            }
        }
        // The TypedArray must not be used after recycle.
        typedArrayObtainStyledAttributes.recycle();
    }
}
