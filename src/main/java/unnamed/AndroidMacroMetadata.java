package unnamed;

/**
 * An entry an {@link ItemFilter} holds: a package fragment.
 */
public interface AndroidMacroMetadata {
}
