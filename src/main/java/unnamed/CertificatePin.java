package unnamed;

/** A pin of a host: "sha256/" and the base64 SHA-256 of the public key its certificate must carry. */
public final class CertificatePin {
    public final String host;
    public final String pin;

    public CertificatePin(String host, String pin) {
        // Only the prefix is checked; the base64 part is kept as is. A null pin throws
        // NullPointerException.
        if (!pin.startsWith("sha256/")) {
            throw new IllegalArgumentException("pins must start with 'sha256/': " + pin);
        }
        this.host = host;
        this.pin = pin;
    }
}
