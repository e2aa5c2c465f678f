package unnamed;

/**
 * What CommonUtils.createTarget builds.
 */
public interface TargetResult {
}
