/*
 * Wraps an input connection so that committed rich content goes first to an action handler,
 * falling back to the wrapped connection when the handler declines it.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final ActionHandler actionHandler;

    public ContentInputConnection(InputConnection base, ActionHandler actionHandler) {
        super(base, false);
        this.actionHandler = actionHandler;
    }

    @Override
    public final boolean commitContent(InputContentInfo contentInfo, int flags, Bundle opts) {
        ModuleMap payloadAdapter = null;
        // Below API 25, or when contentInfo is null, the handler receives a null payload.
        if (contentInfo != null && Build.VERSION.SDK_INT >= 25) {
            payloadAdapter = new ModuleMap(15, new ContentInfoHolder(contentInfo));
        }

        // Only a false result from the handler reaches the wrapped connection.
        boolean handled = actionHandler.commitContent(payloadAdapter, flags, opts);
        if (handled) {
            return true;
        }
        return super.commitContent(contentInfo, flags, opts);
    }
}
