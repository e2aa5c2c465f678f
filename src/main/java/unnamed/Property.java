package unnamed;

/**
 * A settings property, as a config edit names it.
 */
public interface Property {
}
