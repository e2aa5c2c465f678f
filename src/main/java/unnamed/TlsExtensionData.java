package unnamed;

/**
 * Extra data passed along when a socket adapter configures TLS extensions
 * (SocketAdapter.configureTlsExtensions).
 */
public interface TlsExtensionData {
}
