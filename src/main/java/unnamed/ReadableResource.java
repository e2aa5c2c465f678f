package unnamed;

/**
 * A resource that can be read; it declares no members of its own.
 */
public interface ReadableResource {
}
