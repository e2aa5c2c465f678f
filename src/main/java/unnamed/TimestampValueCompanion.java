package unnamed;

/**
 * Companion of TimestampValue; it adds no members.
 */
public final class TimestampValueCompanion {
}
