package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;

public final class ClipboardChangeListener implements ClipboardManager.OnPrimaryClipChangedListener {
    @Override
    public final void onPrimaryClipChanged() {
        ClipboardManager clipboardManager = ClipStore.clipboardManager;
        // Nothing can be read until ClipStore holds a manager.
        if (clipboardManager == null) {
            return;
        }
        ClipData primaryClip = clipboardManager.getPrimaryClip();
        if (primaryClip != null) {
            ClipInfo clipInfo = CoreUtils.toClipInfo(primaryClip);
            if (clipInfo == null) {
                return;
            }
            boolean isSensitive = clipInfo.isSensitive;
            String text = clipInfo.text;
            // Only non-blank text or a URI counts. A clip equal to previousClip is ignored, so a
            // repeated notification for the same content is not stored twice.
            if (((text != null && !Strings.isBlank(text)) || clipInfo.uri != null) && !CoreUtils.areEqual(ClipStore.previousClip, clipInfo)) {
                ClipStore.store(clipInfo, System.currentTimeMillis());
                ListUtil.log("clip changed, new one is " + clipInfo + ", isSensitive: " + isSensitive);
                // Sensitive or text-less clips are still stored and announced, but kept out of
                // history and currentClip.
                if (!isSensitive && text != null) {
                    ClipHistory.add(text);
                    ClipStore.currentClip = clipInfo;
                    EventBus.post(ClipEvent.PasteboardHistoryChanged);
                }
                ClipStore.refresh();
                EventBus.post(ClipEvent.PasteboardChanged);
                ClipStore.onClipChanged(clipInfo);
            }
        }
    }
}
