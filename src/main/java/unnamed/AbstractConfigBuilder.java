/*
 * Declares a builder whose setters for configuration, enabled flag and policy each return the
 * builder, for chaining.
 */
package unnamed;

public abstract class AbstractConfigBuilder extends TypeRefBase {
    public abstract AbstractConfigBuilder setConfig(BuilderConfig configuration);

    public abstract AbstractConfigBuilder setEnabled(boolean enabled);

    public abstract AbstractConfigBuilder setPolicy(TypeSubstitutor substitutor);

    /**
     * Returns this same instance, typed as the builder.
     */
    @Override
    public final AbstractConfigBuilder self() {
        return this;
    }
}
