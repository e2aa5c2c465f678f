package unnamed;

/**
 * The shared default scheduler (ConstantsHolder.defaultInstance) that scheduled tasks run on.
 */
public final class DefaultScheduler {
}
