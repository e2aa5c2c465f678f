package unnamed;

import android.content.res.ColorStateList;

import com.google.android.material.internal.CheckableImageButton;

/** A text field's end icon and the tint it is drawn with. */
public final class IconFieldLayout {
    public final CheckableImageButton endIconView;
    /**
     * Unlike the view, the tint is mutable and can be swapped later without a new layout.
     */
    public ColorStateList iconTint;

    public IconFieldLayout(CheckableImageButton endIconView, ColorStateList iconTint) {
        this.endIconView = endIconView;
        this.iconTint = iconTint;
    }
}
