package unnamed;

/** A peer's certificate chain, leaf first. */
public interface CertificateChain {
    Iterable getCertificates();
}
