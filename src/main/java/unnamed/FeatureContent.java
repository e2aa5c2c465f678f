/*
 * Pairs a View with an Action2 to run as its dispose step. Equals, hashCode and toString cover
 * both fields, so two contents match only when view and dispose both match. A caller can pass the
 * action directly, wrap an ExecutorTask, or accept a default DisposeHandler.
 */
package unnamed;

import android.view.View;

public final class FeatureContent {
    public final View view;
    public final Action2 dispose;

    public FeatureContent(View view, Action2 dispose) {
        this.view = view;
        this.dispose = dispose;
    }

    /** With task run as the dispose action. */
    public FeatureContent(View view, ExecutorTask task) {
        // Wraps task in a new anonymous Action2 whose run returns task.run().
        this(view, new Action2() {
            @Override
            public Object run() {
                return task.run();
            }
        });
    }

    public FeatureContent(View view) {
        // A new DisposeHandler(13) is built for every instance, so equality between two
        // default-built contents depends on DisposeHandler's equals.
        DisposeHandler defaultDispose = new DisposeHandler(13);
        this.view = view;
        this.dispose = defaultDispose;
    }

    @Override
    public final String toString() {
        return "FeatureContent(view=" + this.view + ", dispose=" + this.dispose + ")";
    }

    @Override
    public final int hashCode() {
        // The hash is the view hash times 31 plus the dispose hash; for example, 2 and 5 give 67.
        return this.view.hashCode() * 31 + this.dispose.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof FeatureContent)) {
                return false;
            } else {
                FeatureContent content = (FeatureContent) other;
                if (!Intrinsics.areEqual(this.view, content.view)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.dispose, content.dispose);
                }
            }
        } else {
            return true;
        }
    }
}
