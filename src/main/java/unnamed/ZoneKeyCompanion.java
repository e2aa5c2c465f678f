package unnamed;

/**
 * Companion of ZoneKey; it adds no members.
 */
public final class ZoneKeyCompanion {
}
