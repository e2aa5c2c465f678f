package unnamed;

import java.security.GeneralSecurityException;

/**
 * An AES-CMAC key: its parameters (keyFormat) and its secret bytes (keyData.value, a KeyMaterial).
 */
public final class AesCmacParams {
    public final KeyParams keyFormat;
    public final ControllerRef keyData;

    public AesCmacParams(KeyParams keyFormat, KeyMaterial keyBytes) throws GeneralSecurityException {
        // The secret's length must equal keyFormat.keySize, for example 32 bytes for a size of 32.
        // Otherwise construction fails before any field is set.
        if (keyBytes.bytes().length != keyFormat.keySize) {
            throw new GeneralSecurityException("Key size mismatch");
        }
        this.keyFormat = keyFormat;
        this.keyData = new ControllerRef(0, keyBytes);
    }
}
