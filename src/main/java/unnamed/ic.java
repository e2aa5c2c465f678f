package unnamed;

import java.security.GeneralSecurityException;

/**
 * Builds a key of the given kind from parameters (b), key material (c) and the key id (d). Kind 18
 * is an HMAC key.
 */
public final class ic {
    public final int kind;
    public Object b;
    public Object c;
    public Integer d;

    public ic(int kind) {
        this.kind = kind;
    }

    public CryptoKey m() throws GeneralSecurityException {
        if (kind != 18) {
            throw new IllegalStateException("Unknown key kind " + kind);
        }
        tp0 parameters = (tp0) b;
        SecretKeyBytes keyBytes = (SecretKeyBytes) c;
        if (parameters == null || keyBytes == null) {
            throw new GeneralSecurityException("Cannot build without parameters and/or key material");
        }
        if (parameters.a != keyBytes.bytes.toByteArray().length) {
            throw new GeneralSecurityException("Key size mismatch");
        }
        // Only keys without an output prefix go without a key id.
        if ((parameters.c == r4.HMAC_NO_PREFIX) != (d == null)) {
            throw new GeneralSecurityException("Key id requirement does not fit the variant " + parameters.c);
        }
        return new op0(parameters, keyBytes, d);
    }
}
