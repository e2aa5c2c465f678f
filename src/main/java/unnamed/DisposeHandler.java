package unnamed;

import kotlin.Unit;

/**
 * A no-argument action chosen by kind. Kind 13 is the default dispose action of a FeatureContent:
 * its view needs no cleanup, so it does nothing.
 */
public final class DisposeHandler implements Action2 {
    public final int kind;

    /** Kind of the action that builds the descriptor of the kotlin.Unit object for a LazyProvider. */
    public static final int KIND_UNIT_DESCRIPTOR = -1;

    public DisposeHandler(int kind) {
        this.kind = kind;
    }

    public DisposeHandler(LazyProvider owner) {
        this(KIND_UNIT_DESCRIPTOR);
    }

    @Override
    public final Object invoke() {
        // Nothing is cached: every call builds or reads its value again.
        switch (this.kind) {
            case KIND_UNIT_DESCRIPTOR:
                // A new descriptor on each call.
                return new ObjectDescriptor("kotlin.Unit");
            case 13:
                return Unit.INSTANCE;
            case 14:
                // The candidate bar highlights its first candidate when space commits it.
                return ConfigHolder.get().getSpaceConfirmation();
            case 15:
            case 16:
                // What the nine-key (15) or fourteen-key (16) pinyin panel shows while it has no
                // input: the quick punctuation of the settings, which a tap types.
                return ConfigHolder.get().getNineKeyQuickPuncList();
            case 27: {
                // Pastes the clipboard into the editor of the running input method.
                java.lang.ref.WeakReference ref = ClipboardMonitor.serviceRef;
                Object service = ref != null ? ref.get() : null;
                if (service instanceof android.inputmethodservice.InputMethodService) {
                    android.view.inputmethod.InputConnection ic = ((android.inputmethodservice.InputMethodService) service).getCurrentInputConnection();
                    if (ic != null) {
                        ic.performContextMenuAction(android.R.id.paste);
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                // An unknown kind fails loudly instead of returning null.
                throw new UnsupportedOperationException("DisposeHandler kind " + this.kind);
        }
    }
}
