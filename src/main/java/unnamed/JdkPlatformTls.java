package unnamed;

/**
 * TLS setup of the plain JDK, which adds nothing to a socket's own.
 */
public final class JdkPlatformTls implements PlatformTls {
}
