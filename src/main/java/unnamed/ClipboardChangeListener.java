/*
 * Handles each primary-clip change by turning the clip into a ClipboardItem. It drops clips that
 * have blank text and no URI, or that equal the cached item. Otherwise it caches the clip with a
 * timestamp, records non-sensitive text in pasteboard history, schedules expiry and posts change
 * events.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;

import kotlin.text.StringsKt;

public final class ClipboardChangeListener implements ClipboardManager.OnPrimaryClipChangedListener {
    @Override
    public final void onPrimaryClipChanged() {
        // Until ClipboardMonitor holds a manager, clip changes are ignored.
        ClipboardManager clipboardManager = ClipboardMonitor.clipboardManager;
        if (clipboardManager == null) {
            return;
        }
        ClipData primaryClip = clipboardManager.getPrimaryClip();
        if (primaryClip != null) {
            ClipboardItem clipInfo = ClipboardItem.from(primaryClip);
            if (clipInfo == null) {
                return;
            }
            boolean isSensitive = clipInfo.sensitive;
            String text = clipInfo.text;
            if (((text != null && !StringsKt.isBlank(text)) || clipInfo.uri != null) && !Intrinsics.areEqual(ClipboardMonitor.cachedItem, clipInfo)) {
                ClipboardMonitor.cache(clipInfo, System.currentTimeMillis());
                ListUtil.log("clip changed, new one is " + clipInfo + ", isSensitive: " + isSensitive);
                // Sensitive or URI-only clips are still cached and announced, but they are not
                // added to history or made currentItem.
                if (!isSensitive && text != null) {
                    PasteboardHistory.add(text);
                    ClipboardMonitor.currentItem = clipInfo;
                    EventBus.post(ConfigEvent.PasteboardHistoryChanged);
                }
                ClipboardMonitor.scheduleExpiry();
                EventBus.post(ConfigEvent.PasteboardChanged);
                ClipboardMonitor.notifyChanged(clipInfo);
            }
        }
    }
}
