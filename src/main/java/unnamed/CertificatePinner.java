package unnamed;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Checks that a TLS server's certificate chain carries a pinned public key. A host with no pins
 * is not checked.
 */
public final class CertificatePinner {
    public static final CertificatePinner DEFAULT = new CertificatePinner(Collections.emptyList(), null);

    public final List<CertificatePin> pins;
    public final Object chainCleaner;

    public CertificatePinner(List pins, Object chainCleaner) {
        // A copy, so later changes to the caller's list don't change the pins.
        this.pins = new ArrayList<>(pins);
        this.chainCleaner = chainCleaner;
    }

    /** Throws when host has pins and no certificate of the chain matches one. */
    public void check(String host, Certificate[] chain) throws SSLPeerUnverifiedException {
        List<String> wanted = new ArrayList<>();
        for (CertificatePin pin : pins) {
            // Hosts match case-insensitively and exactly, with no wildcard patterns.
            if (pin.host.equalsIgnoreCase(host)) {
                wanted.add(pin.pin);
            }
        }
        // A host with no pins is accepted without hashing anything.
        if (wanted.isEmpty()) {
            return;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            for (Certificate certificate : chain) {
                // digest() resets the digest, so one instance serves every certificate.
                byte[] hash = digest.digest(certificate.getPublicKey().getEncoded());
                // Any certificate in the chain may match, not only the leaf. NO_WRAP keeps line
                // breaks out of the compared text.
                if (wanted.contains("sha256/" + Base64.encodeToString(hash, Base64.NO_WRAP))) {
                    return;
                }
            }
        } catch (java.security.NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is not expected.
            throw new AssertionError(e);
        }
        // An empty chain also ends here when the host has pins.
        throw new SSLPeerUnverifiedException("Certificate pinning failure for " + host);
    }
}
