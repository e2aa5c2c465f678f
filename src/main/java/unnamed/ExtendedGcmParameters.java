/*
 * Holds AES-GCM parameters for a key derived per message. Because the constructor is private and
 * create checks the salt size first, every instance has a salt of 8 to 12 bytes. Equality and
 * hashing use the salt size and the variant, and the variant also decides whether an ID prefix is
 * required.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Objects;

/**
 * Parameters of AES-GCM with a derived key per message: the salt size in bytes and the variant.
 */
public final class ExtendedGcmParameters extends KeyParameters {
    public final int saltSize;
    public final ParameterOption variant;

    private ExtendedGcmParameters(int saltSize, ParameterOption variant) {
        this.saltSize = saltSize;
        this.variant = variant;
    }

    /** Accepts salt sizes of 8 to 12 bytes. */
    public static ExtendedGcmParameters create(int saltSize, ParameterOption variant) throws GeneralSecurityException {
        // Both bounds are inclusive: 8 and 12 pass, while 7 and 13 throw.
        if (saltSize < 8 || saltSize > 12) {
            throw new GeneralSecurityException("Salt size must be between 8 and 12 bytes");
        }
        return new ExtendedGcmParameters(saltSize, variant);
    }

    @Override
    public boolean hasIdRequirement() {
        return variant.prefixed;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ExtendedGcmParameters && ((ExtendedGcmParameters) o).saltSize == saltSize
                && ((ExtendedGcmParameters) o).variant == variant;
    }

    @Override
    public int hashCode() {
        // The class object is mixed into the hash alongside the two fields.
        return Objects.hash(ExtendedGcmParameters.class, saltSize, variant);
    }
}
