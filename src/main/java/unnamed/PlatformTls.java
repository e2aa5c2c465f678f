package unnamed;

/**
 * The TLS setup a platform applies to its sockets; it declares no members of its own.
 */
public interface PlatformTls {
}
