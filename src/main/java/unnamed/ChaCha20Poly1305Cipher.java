/*
 * Sets up a ChaCha20-Poly1305 operation whose primary and secondary cores are built from the same
 * key, and rejects construction when the FIPS compatibility check fails.
 */
package unnamed;

public final class ChaCha20Poly1305Cipher extends BaseOperation {
    public final int mode;

    public ChaCha20Poly1305Cipher(int mode, byte[] key) {
        super(0);
        // Set before createCipher is called below, because createCipher reads mode.
        this.mode = mode;
        if (!EntryFactory.isFipsCompatible(1)) {
            MultiKeyManager.throwGeneralSecurity("Can not use ChaCha20Poly1305 in FIPS-mode.");
            throw null;
        } else {
            primary = createCipher(1, key);
            secondary = createCipher(0, key);
        }
    }

    @Override
    public final CipherCore createCipher(int i, byte[] key) {
        int abInt = this.mode;
        // Mode 0 gives stream variant 0, and any other value gives 1.
        switch (abInt) {
            default:
                return new ChaChaStream(key, i, 1);
            case 0:
                return new ChaChaStream(key, i, 0);
        }
    }

}
