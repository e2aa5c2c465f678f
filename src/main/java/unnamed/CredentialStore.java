package unnamed;

import java.io.File;

/** The email and code saved beside the licence (sideload_redeem.json) after a successful activation. */
public final class CredentialStore {
    private CredentialStore() {
    }

    /** The saved credentials in dir, or null when there are none or the file can't be read. */
    public static RedeemRequest load(File dir) {
        File file = new File(dir, "sideload_redeem.json");
        if (!file.exists()) {
            return null;
        }
        try {
            RedeemRequest saved = RedeemHolder.gson.fromJson(FileText.readText(file), RedeemRequest.class);
            // Gson gives null for empty JSON and leaves absent fields null. Both cases count as no
            // saved credentials.
            if (saved == null || saved.email == null || saved.code == null) {
                return null;
            }
            return saved;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
