/*
 * Two failure kinds: no plan present, or committing it failed.
 */
package unnamed;

public enum PlanCommitError {
    MISSING_PLAN,
    COMMIT_FAILED
}
