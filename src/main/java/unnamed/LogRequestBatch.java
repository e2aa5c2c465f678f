package unnamed;

/**
 * Base type of a batch of log requests.
 */
public abstract class LogRequestBatch {
}
