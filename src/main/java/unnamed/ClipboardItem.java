package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.os.PersistableBundle;

/** One clipboard clip as the input method sees it: its text or URI, when it was copied, and whether it is sensitive. */
public final class ClipboardItem {
    public final String text;
    public final Uri uri;
    /** Copy time in ms since the epoch, 0 when the platform gives none (below API 26). */
    public final long timestamp;
    public final boolean sensitive;

    public ClipboardItem(String text, Uri uri, long timestamp, boolean sensitive) {
        this.text = text;
        this.uri = uri;
        this.timestamp = timestamp;
        this.sensitive = sensitive;
    }

    /** Reads the first item of a clip; null when the clip has no items. */
    public static ClipboardItem from(ClipData clip) {
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        // Only the first item is read; any further items of the clip are ignored.
        ClipData.Item item = clip.getItemAt(0);
        CharSequence chars = item.getText();
        // text is null when the item has no text, as for a clip that holds only a URI.
        String text = chars != null ? chars.toString() : null;
        ClipDescription description = clip.getDescription();
        long timestamp = 0L;
        boolean sensitive = false;
        if (description != null) {
            // ClipDescription.getTimestamp exists only from API 26, so older platforms keep 0.
            if (Build.VERSION.SDK_INT >= 26) {
                timestamp = description.getTimestamp();
            }
            PersistableBundle extras = description.getExtras();
            if (extras != null) {
                // A missing extras bundle or missing key counts as not sensitive.
                sensitive = extras.getBoolean("android.content.extra.IS_SENSITIVE", false);
            }
        }
        return new ClipboardItem(text, item.getUri(), timestamp, sensitive);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClipboardItem)) {
            return false;
        }
        ClipboardItem o = (ClipboardItem) other;
        // Equality covers all four fields, so the same text copied at another time is a different
        // item.
        return Intrinsics.areEqual(text, o.text) && Intrinsics.areEqual(uri, o.uri) && timestamp == o.timestamp && sensitive == o.sensitive;
    }

    @Override
    public int hashCode() {
        int result = text == null ? 0 : text.hashCode();
        result = result * 31 + (uri == null ? 0 : uri.hashCode());
        result = result * 31 + Long.hashCode(timestamp);
        // 1231 and 1237 are what Boolean.hashCode gives for true and false.
        return result * 31 + (sensitive ? 1231 : 1237);
    }

    @Override
    public String toString() {
        return "ClipboardItem(text=" + text + ", uri=" + uri + ", timestamp=" + timestamp + ", sensitive=" + sensitive + ")";
    }
}
