package unnamed;

import android.graphics.drawable.Drawable;

/** A drawable whose outline follows a shape appearance model. */
public abstract class ShapeDrawableBase extends Drawable {
    public ColorTransform shapeAppearanceModel;

    public void setShapeAppearanceModel(ColorTransform model) {
        this.shapeAppearanceModel = model;
        // Asks the drawable's callback to redraw with the new model.
        invalidateSelf();
    }
}
