package unnamed;

/** Settings of an HttpClient: the certificate pins and the timeouts in milliseconds (0: none). */
public final class ClientBuilder {
    public CertificatePinner certificatePinner = CertificatePinner.DEFAULT;
    /**
     * 10000 ms, that is 10 seconds, for each timeout by default.
     */
    public long connectTimeoutMillis = 10000L;
    public long readTimeoutMillis = 10000L;
}
