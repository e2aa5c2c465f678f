package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/** Makes sure the platform provides what AEAD keysets need (AES in GCM mode). */
public final class TinkRegistry {
    private static volatile boolean registered;

    private TinkRegistry() {
    }

    public static void register() throws GeneralSecurityException {
        if (!registered) {
            Cipher.getInstance("AES/GCM/NoPadding");
            // Set only after the cipher lookup succeeds, so a failing lookup is tried again next
            // call.
            registered = true;
        }
    }
}
