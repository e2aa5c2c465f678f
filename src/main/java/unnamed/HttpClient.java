package unnamed;

/** Makes HTTP calls with the builder's pins and timeouts. */
public final class HttpClient {
    public final CertificatePinner certificatePinner;
    public final long connectTimeoutMillis;
    public final long readTimeoutMillis;

    public HttpClient(ClientBuilder builder) {
        // Values are read once here, so later builder changes do not reach this client.
        this.certificatePinner = builder.certificatePinner;
        this.connectTimeoutMillis = builder.connectTimeoutMillis;
        this.readTimeoutMillis = builder.readTimeoutMillis;
    }
}
