package unnamed;

/** Listener attached to a CandidateList. */
public interface ListListener {
}
