package unnamed

import com.selritor.loginputandroid.ime.ConfigManager
import kotlin.coroutines.CoroutineContext

/** Conversions between spellings and syllable codes for the fourteen-key provider. */
object PinyinFunctions {
    /** True for plain letters that are no pinyin spelling (typed Latin text, not a syllable). */
    @JvmStatic
    fun isAlphabetic(spelling: String): Boolean =
        spelling.isNotEmpty() && spelling.all { it in 'a'..'z' || it in 'A'..'Z' } && ArrayConverter.codeOf(spelling) == null

    /** Each segment's codes as a list. */
    @JvmStatic
    fun toCodeLists(codes: Array<Array<Int>>): ArrayList<List<Int>> = codes.mapTo(ArrayList()) { it.toList() }

    /** The codes of each segment's spellings (unknown spellings left out). */
    @JvmStatic
    fun toCodeArray(segments: List<*>): Array<Array<Int>> =
        segments.map { segment ->
            (segment as List<*>).mapNotNull { spelling -> (spelling as? String)?.let { ArrayConverter.codeOf(it) } }.toTypedArray()
        }.toTypedArray()

    /**
     * The code columns the engine's dictionary can be searched with for these segments: each
     * segment's codes, fuzzy variants the settings turn on included; segments with none are left out.
     */
    @JvmStatic
    fun findDictionaries(segments: List<*>, config: ConfigManager): ArrayList<Array<Int>> {
        val out = ArrayList<Array<Int>>()
        for (codes in toCodeArray(segments)) {
            // The LinkedHashSet keeps the segment's own codes first and drops fuzzy ids already in
            // it.
            val all = LinkedHashSet(codes.toList())
            // Fuzzy ids of all codes come after all the typed codes.
            for (code in codes) all.addAll(ArrayConverter.getFuzzyIds(code, config))
            // A segment with no known codes is dropped, so the result can hold fewer columns than
            // there are segments.
            if (all.isNotEmpty()) out.add(all.toTypedArray())
        }
        return out
    }

    /** Each segment's codes as the list of their spellings (unknown codes left out). */
    @JvmStatic
    fun toSegmentList(codes: Array<Array<Int>>): List<List<String>> =
        codes.map { segment -> segment.mapNotNull { ArrayConverter.syllableOf(it) } }

    /** Runs the load job to its end on [context], blocking the caller. */
    @JvmStatic
    fun runBlocking(context: CoroutineContext, job: CandidateLoadJob) {
        // The caller's thread stays blocked until job.load returns.
        kotlinx.coroutines.runBlocking(context) { job.load(this) }
    }
}
