/*
 * Answers inset queries for the wrapped API 30 WindowInsets. Each query converts the requested
 * type mask to the platform's types, asks the platform object and converts the returned Insets
 * back into InsetValues.
 */
package unnamed;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

public class InsetsApi30Impl extends InsetsImplBase {
    public static final InsetsWrapper CONSUMED = InsetsWrapper.toInsetsWrapper(WindowInsets.CONSUMED, null);

    public InsetsApi30Impl(InsetsWrapper insets, WindowInsets wrapped) {
        super(insets, wrapped);
    }

    @Override
    public InsetValues getInsetsIgnoringVisibility(int types) {
        Insets insets = platformInsets.getInsetsIgnoringVisibility(InsetsTypeConverter.toPlatformType(types));
        return InsetValues.fromPlatform(insets);
    }

    /**
     * Left empty, because neither inset query here uses a root view.
     */
    @Override
    public final void setRootView(View view) {
    }

    @Override
    public InsetValues getInsets(int types) {
        Insets insets = platformInsets.getInsets(InsetsTypeConverter.toPlatformType(types));
        return InsetValues.fromPlatform(insets);
    }
}
