package unnamed;

/**
 * The serialized form a flexible type is read from (see {@link TextTokenFactory#create}).
 */
public interface ModuleOwner {
}
