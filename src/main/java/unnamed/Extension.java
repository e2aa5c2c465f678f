package unnamed;

/**
 * Extra data attached to a metadata entry, of one extension kind.
 */
public interface Extension {
    /**
     * The kind of extension this data belongs to.
     */
    ExtensionTypeKey getType();
}
