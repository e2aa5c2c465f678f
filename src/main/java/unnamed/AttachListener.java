package unnamed;

import android.view.View;

/** Kind 0: asks for the window insets again each time the keyboard view is attached. */
public final class AttachListener implements View.OnAttachStateChangeListener {
    public final int kind;

    public AttachListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        view.requestApplyInsets();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
