package unnamed;

/**
 * Receives the parts of one property while class metadata is walked.
 */
public interface PropertyVisitor {
}
