package unnamed;

import java.io.EOFException;
import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * isSupported tells whether this adapter can run here; matchesSocket tells whether it handles that
 * socket.
 */
public interface SocketAdapter {
    /**
     * Methods take the SSL socket being configured; configureTlsExtensions may throw
     * EOFException and NoSuchMethodException.
     */
    void configureTlsExtensions(SSLSocket socket, String name, List entries, TlsExtensionData data) throws EOFException, NoSuchMethodException;

    String getSelectedProtocol(SSLSocket socket) throws NoSuchMethodException;

    boolean isSupported();

    boolean matchesSocket(SSLSocket socket);
}
