/*
 * TLS socket policy that never claims a socket: isSupported returns false for every socket, and
 * createProtocol returns a fresh JdkPlatformTls whatever socket it is given.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public final class TlsSocketPolicy implements TlsSocketFactory {
    @Override // unnamed.TlsSocketFactory
    public final boolean isSupported(SSLSocket sSLSocket) {
        return false;
    }

    @Override // unnamed.TlsSocketFactory
    public final PlatformTls createProtocol(SSLSocket sSLSocket) {
        return new JdkPlatformTls();
    }
}
