/*
 * Wraps a platform InputContentInfo so the content handler can read it through ContentInfoSource.
 * Each method forwards to the wrapped object, and unwrap returns that object itself.
 */
package unnamed;

import android.view.inputmethod.InputContentInfo;

/** Committed rich content (API 25+) as the content handler sees it. */
public final class ContentInfoHolder implements ContentInfoSource {
    public final InputContentInfo info;

    public ContentInfoHolder(InputContentInfo info) {
        this.info = info;
    }

    @Override
    public Object unwrap() {
        return info;
    }

    @Override
    public void requestPermission() {
        // Asks the platform for temporary read access to the Uri that getContentUri returns.
        info.requestPermission();
    }

    @Override
    public android.content.ClipDescription getDescription() {
        return info.getDescription();
    }

    @Override
    public android.net.Uri getContentUri() {
        return info.getContentUri();
    }

    @Override
    public android.net.Uri getLinkUri() {
        return info.getLinkUri();
    }
}
