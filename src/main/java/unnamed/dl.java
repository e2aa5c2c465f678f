package unnamed;

/**
 * Extra data passed along when a socket adapter configures TLS extensions (gf2.d).
 */
public interface dl {
}
