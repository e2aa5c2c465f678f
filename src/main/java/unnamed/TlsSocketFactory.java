package unnamed;

import javax.net.ssl.SSLSocket;

/**
 * Decides whether it can handle a TLS socket and gives the platform TLS setup for it.
 */
public interface TlsSocketFactory {
    /**
     * True when this factory can give the TLS setup for this socket.
     */
    boolean isSupported(SSLSocket sslSocket);

    PlatformTls createProtocol(SSLSocket sslSocket);
}
