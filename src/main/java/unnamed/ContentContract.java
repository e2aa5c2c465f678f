package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Creates a new document of the given MIME type: the input is the suggested file name, the result
 * the new document's Uri (null when cancelled).
 */
public final class ContentContract extends ActivityResultContract<Object, Object> {
    private final ActivityResultContracts.CreateDocument createDocument;

    public ContentContract(String mimeType) {
        // The MIME type is fixed per contract; each launch supplies only the file name.
        this.createDocument = new ActivityResultContracts.CreateDocument(mimeType);
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        // Input must be a String or null; any other type throws ClassCastException.
        return createDocument.createIntent(context, (String) input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return createDocument.parseResult(resultCode, intent);
    }
}
