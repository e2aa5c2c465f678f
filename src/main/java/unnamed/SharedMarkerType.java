/*
 * Declares an interface that adds no members to BaseSource.
 */
package unnamed;

public interface SharedMarkerType extends BaseSource {}
