package unnamed;

import android.content.Intent;

/**
 * Reads the follow-up intent that the package installer attaches to its status broadcast, with the
 * typed getParcelableExtra of API 33 and later.
 */
public final class IntentParcelHelper {
    private IntentParcelHelper() {
    }

    public static Intent getParcelableIntent(Intent intent) {
        // Available only from API 33; it gives null when the extra is absent.
        return intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    }
}
