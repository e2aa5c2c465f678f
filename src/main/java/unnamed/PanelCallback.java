package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.google.android.material.chip.ChipGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callbacks of the utility panels. Made with (factory, state, scope): the picked words of the
 * split-text panel, copied to the clipboard as they change. Kind 12 (counter, 12, chip group): the
 * key logger panel is disposed of; its listeners go stale and the chip group stops listening.
 */
public final class PanelCallback implements Function1<String, Unit>, Action2 {
    public final int kind;
    public final Object owner;
    public final Object state;
    public final Object scope;

    /**
     * kind 0 is the form invoke is meant for, because invoke casts state to QuickToolsState.
     */
    public PanelCallback(ToolPanelFactory factory, QuickToolsState state, ScopeHolder scope) {
        this.kind = 0;
        this.owner = factory;
        this.state = state;
        this.scope = scope;
    }

    /**
     * In this form state holds a ChipGroup. Calling invoke on it would fail its cast, so only run
     * applies.
     */
    public PanelCallback(Counter counter, int kind, ChipGroup chipGroup) {
        this.kind = kind;
        this.owner = counter;
        this.state = chipGroup;
        this.scope = null;
    }

    @Override
    public Unit invoke(String picked) {
        QuickToolsState s = (QuickToolsState) state;
        // A null or empty pick leaves the clipboard unchanged.
        if (picked != null && !picked.isEmpty()) {
            ClipboardManager clipboard = (ClipboardManager) s.context.getSystemService(Context.CLIPBOARD_SERVICE);
            // If there is no clipboard service, nothing is copied and nothing is thrown.
            if (clipboard != null) {
                // Replaces the whole primary clip with the picked text. "picked" is only the
                // clip's label.
                clipboard.setPrimaryClip(ClipData.newPlainText("picked", picked));
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object run() {
        if (kind == 12) {
            ((Counter) owner).value++;
            ((ChipGroup) state).setOnCheckedStateChangeListener(null);
            return Unit.INSTANCE;
        }
        // Only kind 12 has a dispose step; run on any other kind throws.
        throw new IllegalStateException("no dispose for kind " + kind);
    }
}
