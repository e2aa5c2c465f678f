/*
 * Carries one clicked item with its panel state and overlay; performClick acts on kind, where only
 * 4 is handled, committing the entry's text through the host callback and then closing the
 * overlay.
 */
package unnamed;

import com.selritor.loginputandroid.ime.pasteboard.Entry;

import kotlin.jvm.functions.Function1;

/** Kind 4: a clipboard history row was tapped; its text goes into the editor and the panel closes. */
public final class ClickableHolder {
    public final Object item;
    public final QuickToolsState state;
    public final UtilityOverlay overlay;
    public final int kind;

    public ClickableHolder(Object item, QuickToolsState state, UtilityOverlay overlay, int kind) {
        this.item = item;
        this.state = state;
        this.overlay = overlay;
        this.kind = kind;
    }

    public void performClick() {
        switch (kind) {
            case 4: {
                // Either step may be absent: a null commit callback or overlay is skipped rather
                // than treated as an error.
                Function1<String, ?> commit = state.host.commitText;
                if (commit != null) {
                    commit.invoke(((Entry) item).getText());
                }
                if (overlay != null) {
                    overlay.dismiss();
                }
                return;
            }
            default:
                // Any other kind throws when the click happens.
                throw new IllegalStateException("no click kind " + kind);
        }
    }
}
