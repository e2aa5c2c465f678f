/*
 * Marker interface that adds no members to ReadableResource.
 */
package unnamed;

public interface KeyValueStore extends ReadableResource {
}
