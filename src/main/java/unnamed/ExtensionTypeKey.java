package unnamed;

/**
 * Names a kind of metadata extension.
 */
public final class ExtensionTypeKey {
    public final String name;

    public ExtensionTypeKey(String name) {
        this.name = name;
    }

    /**
     * No equals is defined, so keys compare by identity.
     */
    @Override
    public String toString() {
        return name;
    }
}
