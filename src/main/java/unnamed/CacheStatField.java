package unnamed;

import java.util.Map;

/**
 * A named field of an encoded value, with its properties by annotation type (for example its
 * protobuf tag under {@link CacheStats}).
 */
public final class CacheStatField {
    public final String name;
    /**
     * Keyed by annotation class. getProperty returns null for a type that is not present.
     */
    public final Map properties;

    public CacheStatField(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public String getName() {
        return this.name;
    }

    public Object getProperty(Class type) {
        return this.properties.get(type);
    }

    @Override
    public String toString() {
        // Only the property values are printed, not their annotation classes.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
