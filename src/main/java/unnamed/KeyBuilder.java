package unnamed;

import java.security.GeneralSecurityException;

/**
 * Builds a key of the given kind from parameters, key material and the key id. Kind 18
 * is an HMAC key.
 */
public final class KeyBuilder {
    public final int kind;
    public Object parameters;
    public Object keyMaterial;
    public Integer idRequirement;

    public KeyBuilder(int kind) {
        this.kind = kind;
    }

    public CryptoKey build() throws GeneralSecurityException {
        // Only kind 18 can be built; any other kind fails before the fields are read.
        if (kind != 18) {
            throw new IllegalStateException("Unknown key kind " + kind);
        }
        // Parameters or material of another type fail here with ClassCastException.
        HmacParameters parameters = (HmacParameters) this.parameters;
        SecretKeyBytes keyBytes = (SecretKeyBytes) keyMaterial;
        if (parameters == null || keyBytes == null) {
            throw new GeneralSecurityException("Cannot build without parameters and/or key material");
        }
        // keySize is compared with the byte count, so a keySize of 32 needs exactly 32 bytes.
        if (parameters.keySize != keyBytes.bytes.toByteArray().length) {
            throw new GeneralSecurityException("Key size mismatch");
        }
        // Only keys without an output prefix go without a key id.
        if ((parameters.variant == KeyConstant.HMAC_NO_PREFIX) != (idRequirement == null)) {
            throw new GeneralSecurityException("Key id requirement does not fit the variant " + parameters.variant);
        }
        return new HmacKey(parameters, keyBytes, idRequirement);
    }
}
