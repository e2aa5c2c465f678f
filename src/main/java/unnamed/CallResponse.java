package unnamed;

/**
 * The response an AsyncCall gives back.
 */
public interface CallResponse {
}
