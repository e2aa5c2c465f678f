package unnamed;

/** Marker for source types; declares no members. */
public interface BaseSource {
}
