package unnamed;

/**
 * Where a candidate came from; a candidate keeps a set of these.
 */
public enum CandidateSource {
    MAIN,
    USER,
    CUSTOM,
    ENGLISH,
    ENGLISH_THINK,
    FUTURE,
    CORRECTED,
    PASTEBOARD,
    LOGINPUT_ENGINE,
    SJRQ,
    AUTO_COMP,
    ASSISTED,
    TEXT_REPLACEMENT,
    EMOJI,
    ZPINYIN;

    public static final CandidateSourceCompanion Companion = new CandidateSourceCompanion();
}
