package unnamed

/** How hard the full-pinyin engine tries to correct typos (the pinyinCorrectionLevel setting). */
enum class CorrectionLevel(val level: Int) {
    /**
     * level is the stored setting value, from 0 (off) to 3 (strongest correction).
     */
    OFF(0),
    LOW(1),
    MEDIUM(2),
    HIGH(3),
}
