package unnamed;

/**
 * The settings a type builder is rebuilt with (see {@link AbstractConfigBuilder#setConfig}).
 */
public interface BuilderConfig {
}
