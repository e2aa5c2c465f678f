package com.google.android.material.button;

import android.graphics.drawable.Drawable;

/**
 * Our own bridge, not Material code: it sits in Material's button package only to reach
 * MaterialButton's package-private setInternalBackground, which the app's button background
 * helper (unnamed.ButtonBackgroundHelper) sets its ripple background through.
 */
public final class MaterialButtonAccess {
    private MaterialButtonAccess() {
    }

    public static void setInternalBackground(MaterialButton button, Drawable background) {
        button.setInternalBackground(background);
    }
}
