/*
 * Computes an AES-CMAC tag of up to 16 bytes, either directly through a provider's Mac or by
 * trying a preferred wrapper and falling back to a local implementation on any
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Provider;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-CMAC through a security provider's "AESCMAC" Mac; or (the three-argument form) the provider
 * one with the local one as a fallback for inputs the provider refuses.
 */
public final class CmacWrapper implements CmacPrimitive {
    private final byte[] keyBytes;
    private final Provider provider;
    private final AesCmacPrf local;
    private final CmacWrapper preferred;
    public final int kind;

    public CmacWrapper(byte[] keyBytes, Provider provider) {
        this.keyBytes = keyBytes;
        this.provider = provider;
        this.local = null;
        this.preferred = null;
        this.kind = 0;
    }

    public CmacWrapper(AesCmacPrf local, int kind, CmacWrapper preferred) {
        this.keyBytes = null;
        this.provider = null;
        this.local = local;
        this.preferred = preferred;
        this.kind = kind;
    }

    /**
     * With preferred set, any GeneralSecurityException from it, including its length check below,
     * hands the same input to local; only local's own failures reach the caller.
     */
    public byte[] compute(byte[] data, int outputLength) throws GeneralSecurityException {
        if (preferred != null) {
            try {
                return preferred.compute(data, outputLength);
            } catch (GeneralSecurityException e) {
                return local.compute(data, outputLength);
            }
        }
        if (outputLength > 16) {
            throw new InvalidAlgorithmParameterException("outputLength too large, max is 16 bytes");
        }
        // A fresh Mac is obtained and keyed on every call, so calls share no Mac state.
        Mac mac = Mac.getInstance("AESCMAC", provider);
        mac.init(new SecretKeySpec(keyBytes, "AES"));
        // The full CMAC tag is one 16-byte AES block; copyOf truncates it, so outputLength 8 keeps
        // the first 8 bytes.
        return Arrays.copyOf(mac.doFinal(data), outputLength);
    }
}
