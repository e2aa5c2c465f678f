package unnamed;

import java.util.List;

/** Receives a loaded clipboard history. Kind 14 makes it the in-memory history. */
public final class LoadCallback {
    public final int kind;

    public LoadCallback(int kind) {
        this.kind = kind;
    }

    public void onLoaded(List<String> texts) {
        switch (kind) {
            case 14:
            default:
                PasteboardHistory.state.setItems(texts);
                EventBus.post(ConfigEvent.PasteboardHistoryChanged);
                return;
        }
    }

    /** The load failed: the history stays as it was. */
    public void onFailed(Throwable error) {
        ListUtil.log("loading failed: " + error);
    }
}
