package unnamed;

/**
 * Names one property of a config object by its number: two selectors are equal when they name the
 * same property of the same config.
 */
public final class ConfigSelector implements Property {
    /**
     * Together with config, this is the whole identity used by equals and hashCode.
     */
    public final int index;
    public final Object config;

    public ConfigSelector(int index, Object config) {
        this.index = index;
        this.config = config;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConfigSelector)) {
            return false;
        }
        ConfigSelector selector = (ConfigSelector) other;
        return index == selector.index && Intrinsics.areEqual(config, selector.config);
    }

    @Override
    public int hashCode() {
        // A null config adds 0. Equal selectors always hash alike: index 2 with a config hashing
        // to 5 gives 2 * 31 + 5 = 67.
        return index * 31 + (config != null ? config.hashCode() : 0);
    }
}
