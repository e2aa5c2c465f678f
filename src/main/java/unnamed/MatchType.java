package unnamed;

/** How a lattice node's syllables were matched; its ordinal is stored in SegmentLattice.kinds. */
public enum MatchType {
    NORMAL,
    FUZZY
}
