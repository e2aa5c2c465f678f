package unnamed;

/** Where the items of a CandidateList come from. */
public interface ListSource {
}
