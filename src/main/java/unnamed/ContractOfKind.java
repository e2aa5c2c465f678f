package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * An activity-result contract picked by kind; kind 0 opens an existing document: the input is the
 * array of MIME types to offer, the result the chosen document's Uri (null when none).
 */
public final class ContractOfKind extends ActivityResultContract<Object, Object> {
    public final int kind;
    private final ActivityResultContracts.OpenDocument openDocument = new ActivityResultContracts.OpenDocument();

    public ContractOfKind(int kind) {
        // Only kind 0 exists; any other kind fails at construction, not at launch.
        if (kind != 0) {
            throw new IllegalArgumentException("Unknown contract kind " + kind);
        }
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        // Input must be a String array of MIME types; other types throw ClassCastException.
        return openDocument.createIntent(context, (String[]) input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return openDocument.parseResult(resultCode, intent);
    }
}
