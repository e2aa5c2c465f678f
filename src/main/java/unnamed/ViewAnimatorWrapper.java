/*
 * Forwards animation settings to a view's ViewPropertyAnimator through a weak reference, so the
 * wrapper does not keep the view alive. Each call does nothing once the view has been collected.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewAnimatorWrapper {
    public final WeakReference<View> viewRef;

    public ViewAnimatorWrapper(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public final void cancelAnimation() {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    /**
     * view.animate() returns the view's single animator, so the setters here all configure the
     * same pending animation.
     */
    public final void setAlpha(float alpha) {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().alpha(alpha);
        }
    }

    public final void setDuration(long duration) {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().setDuration(duration);
        }
    }

    public final void setListener(AnimatorHandler animatorListener) {
        View view = this.viewRef.get();
        if (view != null) {
            if (animatorListener != null) {
                // The handler is wrapped together with the view; null clears any listener set
                // before.
                view.animate().setListener(new AnimatorCallback(animatorListener, view));
            } else {
                view.animate().setListener(null);
            }
        }
    }

    public final void setTranslationY(float translationY) {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().translationY(translationY);
        }
    }
}
