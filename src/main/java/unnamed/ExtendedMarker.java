/*
 * Marker interface extending BaseSource that declares no members of its own.
 */
package unnamed;

public interface ExtendedMarker extends BaseSource {
}
