/*
 * Passes a frame content velocity to a NestedScrollView, swallowing LinkageError so runtimes
 * without that method do nothing.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;

public abstract class NestedScrollViewHelper {
    public static void setContentVelocity(NestedScrollView nestedScrollView, float frameContentVelocity) {
        try {
            nestedScrollView.setFrameContentVelocity(frameContentVelocity);
        } catch (LinkageError unused) {
        }
    }
}
