package unnamed;

/**
 * Outcome of an update check: AvailableState when a newer build is offered, UpToDateState otherwise.
 */
public abstract class UpdateState {
}
