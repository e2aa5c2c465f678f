package unnamed;

import android.view.View;

/**
 * Kind 0: asks for the window insets again each time the keyboard view is attached. Kind 3: keeps
 * a clipboard history panel's refresher (target, a SessionListener) subscribed to history changes
 * only while the panel is attached.
 */
public final class AttachListener implements View.OnAttachStateChangeListener {
    public final int kind;
    public final Object target;

    public AttachListener(int kind) {
        this.kind = kind;
        this.target = null;
    }

    public AttachListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        if (kind == 3) {
            SessionListener refresher = (SessionListener) target;
            // Unsubscribing first keeps a second attach from registering the refresher twice.
            EventBus.unsubscribe(ConfigEvent.PasteboardHistoryChanged, refresher);
            EventBus.subscribe(ConfigEvent.PasteboardHistoryChanged, refresher);
            // Refreshes at once, so the panel shows history changes made while it was detached.
            refresher.accept(ConfigEvent.PasteboardHistoryChanged);
            return;
        }
        // Every kind other than 3 takes this path.
        view.requestApplyInsets();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // Only kind 3 subscribed anything, so only it has something to undo here.
        if (kind == 3) {
            EventBus.unsubscribe(ConfigEvent.PasteboardHistoryChanged, (SessionListener) target);
        }
    }
}
