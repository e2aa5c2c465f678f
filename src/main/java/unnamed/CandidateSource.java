package unnamed;

/**
 * A source that can also report the region it covers.
 */
public interface CandidateSource extends SourceBase {
    Region getRegion();
}
