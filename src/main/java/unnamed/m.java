package unnamed;

import java.security.GeneralSecurityException;

/** Builds HMAC parameters: key size b, tag size c, hash d and variant m. */
public final class m {
    public Integer b;
    public Integer c;
    public sp0 d;
    public r4 m;

    public tp0 g() throws GeneralSecurityException {
        if (b == null) {
            throw new GeneralSecurityException("key size is not set");
        }
        if (c == null) {
            throw new GeneralSecurityException("tag size is not set");
        }
        if (d == null) {
            throw new GeneralSecurityException("hash type is not set");
        }
        if (m == null) {
            throw new GeneralSecurityException("variant is not set");
        }
        if (b < 16) {
            throw new GeneralSecurityException("Invalid key size in bytes " + b + "; must be at least 16 bytes");
        }
        if (c < 10 || c > d.maxTagSize) {
            throw new GeneralSecurityException("Invalid tag size in bytes " + c + " for " + d);
        }
        return new tp0(b, c, m, d);
    }
}
