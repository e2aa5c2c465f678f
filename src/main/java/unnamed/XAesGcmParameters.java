/*
 * Immutable parameters for an X-AES-GCM key: an output variant and a salt size. create is the
 * validating entry point and accepts only salt sizes from 8 to 12 bytes inclusive. equals and
 * hashCode compare both values.
 */
package unnamed;

import java.util.Objects;

public final class XAesGcmParameters extends KeyParameters {
    public final NamedToken variant;
    public final int saltSizeBytes;

    public XAesGcmParameters(int saltSizeBytes, NamedToken variant) {
        this.variant = variant;
        this.saltSizeBytes = saltSizeBytes;
    }

    public static XAesGcmParameters create(int saltSizeBytes, NamedToken variant) {
        if (saltSizeBytes >= 8 && saltSizeBytes <= 12) {
            return new XAesGcmParameters(saltSizeBytes, variant);
        }
        // Out-of-range sizes such as 7 or 13 go to throwGeneralSecurity with this message instead
        // of producing parameters.
        MultiKeyManager.throwGeneralSecurity("Salt size must be between 8 and 12 bytes");
        return null;
    }

    @Override
    public final boolean hasIdRequirement() {
        return variant != NamedToken.NONE;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof XAesGcmParameters) {
            XAesGcmParameters other = (XAesGcmParameters) o;
            if (other.variant == variant && other.saltSizeBytes == saltSizeBytes) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the class object into the hash with both fields, matching equals, which only
        // accepts this same type.
        Object[] data = new Object[3];
        data[0] = XAesGcmParameters.class;
        data[1] = variant;
        data[2] = saltSizeBytes;
        return Objects.hash(data);
    }

    @Override
    public final String toString() {
        return "X-AES-GCM Parameters (variant: " + variant + "salt_size_bytes: " + saltSizeBytes + ")";
    }
}
