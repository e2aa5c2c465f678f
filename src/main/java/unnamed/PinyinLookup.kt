/*
 * Looks up input candidates by combining a search engine borrowed through ImeUtils with several
 * SQLite databases opened from the app's databases folder. `config` must be set and `open()` must
 * have run before lookups return anything, because every method returns an empty result when
 * `config` or the database it reads is null. `getCandidates` and `getCorrectedCandidates` turn a
 * typed code into segments, which are arrays of integer codes, one per position. They pass the
 * segments to the engine and merge in rows from the extended word tables. Hits and misses go into
 * immutable maps and sets that are replaced through `ImeUtils.post`. The other methods query the
 * code tables, English words, the jw tables and the user dictionary, and `close()` clears the
 * caches and closes and nulls every handle.
 */
package unnamed

import android.content.Context
import com.selritor.loginputandroid.ime.ConfigManager
import kotlinx.coroutines.withContext
import java.util.Locale
import java.util.Objects
import java.util.regex.Pattern
import kotlin.math.roundToInt

/**
 * Process-wide singleton state: each method reads these handles at call time, so after `close()`
 * nulls them every later lookup takes its early empty return until `open()` runs again.
 */
object PinyinLookup {
    /**
     * Opened from mainCodeTable.database and read by `searchCodes`.
     */
    @JvmField var codeTableDb: SqliteDatabase? = null
    /**
     * Opened from superJP.db and read by `queryJwWords` through the tables jw2 to jw5.
     */
    @JvmField var jwDb: SqliteDatabase? = null
    /**
     * Opened from extended.db; `queryExtendedWords` and `findBestWord` read its tables named "w"
     * plus a segment count.
     */
    @JvmField var wordDb: SqliteDatabase? = null
    /**
     * Parses codes into segments and supplies the per-key code maps; when null, `getCandidates`
     * gets no segments and `getCorrectedCandidates` delegates to `getCandidates`.
     */
    @JvmField var pinyinTable: Converter? = null
    /**
     * Opened from english.db and read by `queryEnglishWords`.
     */
    @JvmField var codeWeightDb: SqliteDatabase? = null
    @JvmField var auxDb: SqliteDatabase? = null
    @JvmField var pinyinDb: SqliteDatabase? = null
    /**
     * Opened from assist.database and read by `lookupTableCode`.
     */
    @JvmField var tableCodeDb: SqliteDatabase? = null
    /**
     * Opened from custom.db and read by `findCodeEntries`.
     */
    @JvmField var maskDb: SqliteDatabase? = null
    @JvmField var sessionDb: SqliteDatabase? = null
    /**
     * The only handle opened read-write; it holds the primary and secondary user tables that
     * `findBestWord` and `queryUserDictWords` read.
     */
    @JvmField var userDictDb: SqliteDatabase? = null
    /**
     * After `open()` this refers to the same object as `userDictDb`, not a second connection.
     */
    @JvmField var extraDb: SqliteDatabase? = null
    @JvmField var hintDb: SqliteDatabase? = null
    var config: ConfigManager? = null
    var keyboardLayout: CandidateScope = CandidateScope.Qwerty
    var loaded = false

    /**
     * Maps a code to the candidates `getCandidates` built for it; it is replaced as a whole and
     * never mutated, so a reader on another thread sees either the old map or the new one.
     */
    @Volatile var wordCache: Map<String, List<CodeTableEntry>> = emptyMap()
    /**
     * Codes that produced no candidates, so a repeated code returns empty without asking the
     * engine again.
     */
    @Volatile var missCache: Set<String> = emptySet()

    /**
     * Keyed by the code, or by code plus "#p" plus the segment count in quanPin range mode; it
     * starts out as the same empty map as `wordCache`.
     */
    @Volatile var userWordCache: Map<String, List<CodeTableEntry>> = wordCache
    @Volatile var userMissCache: Set<String> = missCache

    val cacheGuard = CacheGuard()

    /**
     * The cache resets are handed to `ImeUtils.post`, while the handles below are closed and
     * nulled right away in this call.
     */
    fun close() {
        pinyinTable = null
        ImeUtils.post {
            wordCache = emptyMap()
            missCache = emptySet()
            userWordCache = emptyMap()
            userMissCache = emptySet()
        }
        // A second `close()`, or a `close()` without `open()`, finds nulls here and closes
        // nothing.
        codeTableDb?.close()
        jwDb?.close()
        wordDb?.close()
        codeWeightDb?.close()
        auxDb?.close()
        pinyinDb?.close()
        tableCodeDb?.close()
        maskDb?.close()
        sessionDb?.close()
        userDictDb?.close()
        extraDb?.close()
        hintDb?.close()
        // Nulling each handle after closing it makes every lookup's null guard return an empty
        // result instead of using a closed handle.
        codeTableDb = null
        jwDb = null
        wordDb = null
        codeWeightDb = null
        auxDb = null
        pinyinDb = null
        tableCodeDb = null
        maskDb = null
        sessionDb = null
        userDictDb = null
        extraDb = null
        hintDb = null
    }

    /**
     * Opens the databases the lookups read, from the app's databases folder: the user database
     * (user dictionary and context pairs, created when missing), the english, smartHint and superJP
     * databases ConfigManager copies, the extended word tables, the imported code and assist tables
     * and the custom code table. A file that is missing stays unopened, so its lookups give nothing.
     */
    fun open(context: Context) {
        // When no config is set, the tier falls back to BALANCED; the same tier is passed to every
        // database opened below.
        val tier = config?.let { DeviceProfile.tierOf(it.hostPlatform, it.performanceMode, it.desktopMemoryMode) } ?: BalanceMode.BALANCED
        // The parent folder is created before opening, so opening works on a device where the
        // databases folder does not exist yet.
        fun db(name: String, mode: StorageMode) = SqliteDatabase().also {
            it.open(context.getDatabasePath(name).also { f -> f.parentFile?.mkdirs() }.path, mode, tier)
        }
        userDictDb = db("user.db", StorageMode.READ_WRITE)
        // Both fields name the one user database.
        extraDb = userDictDb
        codeWeightDb = db("english.db", StorageMode.READ_ONLY)
        hintDb = db("smartHint.db", StorageMode.READ_ONLY)
        jwDb = db("superJP.db", StorageMode.READ_ONLY)
        wordDb = db("extended.db", StorageMode.READ_ONLY)
        codeTableDb = db("mainCodeTable.database", StorageMode.READ_ONLY)
        tableCodeDb = db("assist.database", StorageMode.READ_ONLY)
        maskDb = db("custom.db", StorageMode.READ_ONLY)
    }


    /**
     * Joins every Code stored for the given table name with ", ", for example rows "ab" and "cd"
     * give "ab, cd". The result is "" when the database is unopened, the query returns null, or no
     * row matches.
     */
    fun lookupTableCode(table: String): String {
        val localDb = tableCodeDb ?: return ""
        return localDb.query("SELECT \"Code\" FROM TableCode WHERE \"Table\"=?", listOf(table))
            ?.use { cursor ->
                val lst = ArrayList<String>()
                if (cursor.moveToFirst()) do { lst.add(cursor.getString(0)) } while (cursor.moveToNext())
                lst.joinToString()
            } ?: ""
    }

    /**
     * Searches the custom code table (`maskDb`). A code containing the mask key or "_" becomes a
     * SQL LIKE pattern in which each mask key turns into "_", which matches any single character:
     * "a_c" matches "abc". Any other code must match exactly.
     */
    fun findCodeEntries(code: String): List<CodeTableEntry> {
        val cfg = config ?: return emptyList()
        val result = ArrayList<CodeTableEntry>()
        val maskKey = cfg.maskKey.ifEmpty { "<no mask key used>" }
        val localMaskDb = maskDb ?: return result

        val isMask: Boolean
        val query: String
        if (code.contains(maskKey) || code.contains("_")) {
            query = code.replace(maskKey, "_")
            isMask = true
        } else {
            query = code
            isMask = false
        }

        // Only the operator is spliced into the SQL; the code itself is bound as a parameter.
        val sql = "SELECT \"Code\",\"Table\",\"Weight\" FROM CodeTable WHERE Code" + (if (isMask) " like " else "=") + "? "
        localMaskDb.query(sql, listOf(query))!!.use { cursor ->
            if (cursor.moveToFirst()) do {
                // The entry starts blank and is filled from the row; `parseTable` runs on the
                // Table column before a "#" marker is removed from the word.
                val c = CodeTableEntry("", "", 0, false, emptySet<CandidateSource>())
                c.code = cursor.getString(0)
                c.word = cursor.getString(1)
                c.parseTable()
                if (c.word.contains("#")) c.word = CandidateSorter.removeMarker(c.word)
                // The Weight column may arrive as a number or as text. Text is parsed, anything
                // unparsable counts as 0, and `roundToInt` then rounds, so 12.6 becomes 13.
                val weightRaw = cursor.rowValues()[2]
                val weightVal: Double = when (weightRaw) {
                    is Number -> weightRaw.toDouble()
                    else -> (cursor.rowValues()[2] as? String)?.toDoubleOrNull() ?: 0.0
                }
                c.weight = weightVal.roundToInt()
                // Every row from this table is tagged CUSTOM, whatever its table text said.
                c.sources = mutableSetOf(CandidateSource.CUSTOM)
                result.add(c)
            } while (cursor.moveToNext())
        }
        return result
    }

    /**
     * Returns candidates for a code. Caching is used only for dynamic lookups that are neither
     * forced prediction nor SP table mode. When `disableDatabase` is set, only SP table mode
     * continues.
     */
    fun getCandidates(
        code: String,
        isSpTableMode: Boolean = false,
        isForcePredict: Boolean = false,
        maxLength: Int = 0,
        isDynamic: Boolean = true
    ): PinyinLookupResult {
        var mLength = maxLength

        val cfg = config ?: return PinyinLookupResult()
        if (cfg.disableDatabase && !isSpTableMode) return PinyinLookupResult()
        val shouldUseCache = !isForcePredict && !isSpTableMode && isDynamic
        if (shouldUseCache) {
            // A cache hit returns the stored list with no pinyin groups, unlike a fresh lookup,
            // which also returns the first pinyin of each group.
            wordCache[code]?.let { return PinyinLookupResult(it) }
            if (missCache.contains(code)) return PinyinLookupResult()
        }

        // A `maxLength` of zero or less, or any forced prediction, means a limit of 99.
        if (mLength <= 0 || isForcePredict) mLength = 99

        val codeSegments: Array<Array<Int>>
        val engineResult: PinyinLookupResult
        val engineReady = ImeUtils.isEngineReady()
        // With quanPin off outside SP table mode, `pinyinTable` parses the code into segments and
        // the engine searches them. Otherwise the engine predicts from the raw code, and the
        // segments are rebuilt from the segments it reports.
        if (!cfg.quanPin && !isSpTableMode) {
            codeSegments = pinyinTable?.parseSegments(code) ?: emptyArray()
            engineResult = if (!engineReady) PinyinLookupResult() else {
                var engine: SearchEngine?
                do { engine = ImeUtils.acquireEngine() } while (engine == null)
                try {
                    engine.searchSegments(codeSegments, mLength, false).toResult()
                } finally {
                    ImeUtils.releaseEngine(engine)
                }
            }
        } else {
            engineResult = if (!engineReady) PinyinLookupResult() else {
                var engine: SearchEngine?
                do { engine = ImeUtils.acquireEngine() } while (engine == null)
                try {
                    engine.predictWords(mLength, code).toResult()
                } finally {
                    ImeUtils.releaseEngine(engine)
                }
            }
            // Each reported segment becomes a one-element array holding its key code, or 0 when
            // `keyCode` gives null.
            codeSegments = engineResult.segments.map { arrayOf(CandidateSorter.keyCode(it) ?: 0) }.toTypedArray()
        }

        // True when every character became its own segment and the code has more than one
        // character, for example "abc" giving 3 segments; extended words are then skipped.
        val shouldQueryDb = codeSegments.size == code.length && code.length > 1
        if (codeSegments.isNotEmpty()) {
            val lastLt = codeSegments.lastOrNull()?.firstOrNull()
            // A result is built only when the last segment is empty or starts with a positive
            // code; a first code of 0 or below falls through to the miss path.
            if (lastLt == null || lastLt > 0) {
                var extras: List<CodeTableEntry> = if (isDynamic && !shouldQueryDb && cfg.extendedDict) queryExtendedWords(codeSegments, mLength) else emptyList()

                if (engineResult.candidates.isNotEmpty()) {
                    val mResult = ArrayList(engineResult.candidates)
                    // Extended words go after the first engine candidate, and then duplicate words
                    // are dropped with the first one kept: engine [A, B] and extras [C] give [A,
                    // C, B].
                    if (extras.isNotEmpty() && mResult.size >= 1) { mResult.addAll(1, extras) } else { mResult.addAll(extras) }
                    extras = mResult.distinctBy { it.word }
                }
                // A forced prediction keeps the whole merged list.
                if (!isForcePredict) extras = extras.take(mLength)

                // Results are stored only when the engine was ready, so the empty result of an
                // unready engine is never cached as a hit.
                if (shouldUseCache && engineReady) {
                    val cached = extras
                    // A new map is assigned rather than the old one being changed, so `@Volatile`
                    // readers never see a half-updated map.
                    ImeUtils.post { wordCache = wordCache + (code to cached) }
                }

                val groups = CandidateSorter.toPinyinGroups(codeSegments)
                val longest = groups.map { it.firstOrNull() ?: "" }
                return PinyinLookupResult(extras, longest)
            }
        }
        // Misses are recorded only when the engine was ready, for the same reason as hits.
        if (shouldUseCache && engineReady) ImeUtils.post { missCache = missCache + code }
        return PinyinLookupResult()
    }


    /**
     * Reads the table "w" plus the segment count, so 2 to 10 segments query w2 to w10; 1 segment
     * or more than 10 returns empty.
     */
    fun queryExtendedWords(gl: Array<Array<Int>>, limit: Int): List<CodeTableEntry> {
        val cfg = config ?: return emptyList()
        if (cfg.disableDatabase || !cfg.extendedDict || gl.size <= 1 || gl.size > 10) return emptyList()

        val tb = "w${gl.size}"
        // The device tier's ordinal caps the limit at 10, 20 or 30; any other ordinal throws.
        val maxLimit = when (DeviceProfile.tierOf(cfg.hostPlatform, cfg.performanceMode, cfg.desktopMemoryMode).ordinal) {
            0 -> 10
            1 -> 20
            2 -> 30
            else -> throw NoWhenBranchMatchedException()
        }
        if (limit <= 0) return emptyList()
        val queryLimit = minOf(limit, maxLimit)

        // The segments are expanded and turned into groups of pinyin strings, one group per
        // position. Each position N becomes a condition "pN in (...)" over its group, and the
        // conditions are joined with "and".
        val gls = CandidateSorter.expandSegments(gl, cfg)
        val groups = CandidateSorter.toPinyinGroups(gls)
        var gls2 = " "
        if (groups.isNotEmpty()) {
            var skipLoop = false
            for (idx in groups.indices) {
                if (idx == groups.size - 1) {
                    val grp = groups[idx]
                    // A last position holding one partial pinyin becomes a prefix range instead:
                    // the group ["zh"] at position 3 gives p3 >= 'zh' and p3 < 'zhzzzzzzzz'.
                    if (grp.size == 1 && CandidateSorter.isPartial(grp.first())) {
                        val c = grp.first()
                        gls2 += "p${idx+1} >= '$c' and p${idx+1} < '${c}zzzzzzzz'     "
                        skipLoop = true
                    }
                }
                if (!skipLoop) {
                    val joinedGrp = groups[idx].joinToString("','")
                    gls2 += "p${idx+1} in ('$joinedGrp') and "
                }
            }
            // The trailing " and " is cut off; otherwise `trim` removes the leading space and the
            // padding after the range clause.
            if (gls2.endsWith(" and ")) gls2 = gls2.substring(0, gls2.length - 5)
            else gls2 = gls2.trim()
        }

        // Rows come back heaviest first, and each weight is kept on the entry.
        val queryString = "SELECT Word, Weight FROM \"${tb}\" WHERE $gls2 ORDER BY Weight DESC LIMIT $queryLimit"
        return wordDb?.queryList(queryString, emptyList<String>()) { cursor ->
            CodeTableEntry("", cursor.getString(0), cursor.getInt(1), false, emptySet<CandidateSource>())
        } ?: emptyList()
    }

    /**
     * Reads jw tables: when quanPin is on, it needs more than one segment; when quanPin is off, it
     * always runs unless the database is disabled.
     */
    fun queryJwWords(code: String, gl: Array<Array<Int>>): List<CodeTableEntry> {
        val cfg = config ?: return emptyList()
        val isSentence = cfg.quanPin && gl.size > 1
        if (cfg.disableDatabase || (!isSentence && cfg.quanPin)) return emptyList()

        // Without given segments, each character maps to its `shengCodes` entry, falling back to
        // its key code. Once one character yields nothing, every later character is forced empty
        // too: if the second of four characters has no codes, positions 2 to 4 are empty.
        val jwGl: Array<Array<Int>> = gl.ifEmpty { null } ?: run {
            // Build segments from the single-key layout codes
            val localLayout = pinyinTable ?: return emptyList()
            if (code.isEmpty()) emptyArray() else {
                var stop = false
                code.map {
                    var arr = localLayout.shengCodes[it.toString()] ?: emptyArray<Int>()
                    if (arr.isEmpty()) {
                        val l = CandidateSorter.keyCode(it.toString())
                        if (l != null) {
                            arr = arrayOf(l.toInt())
                        }
                    }
                    if (stop) arr = emptyArray()
                    stop = arr.isEmpty()
                    arr
                }.toTypedArray()
            }
        }
        // Only 2 to 5 segments are queried, which selects the tables jw2 to jw5.
        if (jwGl.size <= 1 || jwGl.size >= 6) return emptyList()

        val gl1 = jwGl.size
        val retv = ArrayList<CodeTableEntry>()
        val sql = "SELECT Word, Weight FROM \"jw$gl1\" WHERE " + CandidateSorter.whereClause(jwGl) + " "

        // Rows are flattened into "word|weight|" pairs and split back: even indexes are words, odd
        // ones are weights. The trailing "|" leaves a final empty part at an even index, which is
        // never used. "ab|3.6|" gives entry "ab" with weight 4.
        val retvStr = jwDb?.query(sql, emptyList<String>())?.use { cursor ->
            val sb = StringBuilder()
            if (cursor.moveToFirst()) do { sb.append(cursor.getString(0)).append("|").append(cursor.rowValues()[1]).append("|") } while (cursor.moveToNext())
            sb.toString()
        } ?: ""
        val parts = retvStr.split("|")
        var lastElem = ""
        for (i in parts.indices) {
            if (i % 2 == 0) { lastElem = parts[i] } else {
                val weight = parts[i].toDoubleOrNull()
                retv.add(CodeTableEntry("", lastElem, if (weight != null) weight.roundToInt() else 0, false, emptySet<CandidateSource>()))
            }
        }
        // The results are sorted by rounded weight, heaviest first, and at most 20 are kept.
        retv.sortWith(compareByDescending { it.weight })
        println(retv)
        return retv.take(20)
    }

    /**
     * Returns nothing when mixed English input is off or the code contains the mask key. The code
     * is lowercased with the ROOT locale, and codes fully matching (ha)+h?, such as "haha" or
     * "hahah", are rejected.
     */
    @JvmStatic
    fun queryEnglishWords(limit: Int, code: String, isPrediction: Boolean): List<CodeTableEntry> {
        var code = code
        val cfg = config ?: return emptyList()
        val maskKey = cfg.maskKey.ifEmpty { "<no mask key used>" }
        if (!cfg.mixEnglishInput || code.contains(maskKey)) return emptyList()

        code = code.lowercase(Locale.ROOT)
        if (Pattern.compile("(ha)+h?").matcher(code).matches()) return emptyList()
        val finals = ArrayList<CodeTableEntry>()
        // The upper bound of the prefix range: any stored code that starts with `code` and
        // continues with letters sorts between `code` and `code2`.
        val code2 = code + "zzzzzzzzzzzzzzzzzzzz"
        val normalizedResult = ArrayList<CodeTableEntry>()
        val result2: ArrayList<CodeTableEntry>

        if (isPrediction) {
            // Use CodeTable for code weight query
            val localCodeWeightDb = codeWeightDb
            if (localCodeWeightDb != null) {
                // Prefix matches in ascending Weight order; the limit is bound as a string
                // parameter.
                val sql = "SELECT \"Table\",\"Code\",\"Weight\" FROM CodeTable WHERE Code >= ? and Code < ? ORDER BY Weight limit ?"
                localCodeWeightDb.query(sql, listOf(code, code2, limit.toString()))?.use { cursor ->
                    if (cursor.moveToFirst()) do {
                        finals.add(CodeTableEntry(cursor.getString(1), cursor.getString(0), cursor.getInt(2), false, setOf(CandidateSource.ENGLISH)))
                    } while (cursor.moveToNext())
                }
            }
            if (limit == 1 && finals.isEmpty() && normalizedResult.isNotEmpty()) { finals.add(normalizedResult.first()); return finals }
            // With fewer rows than the limit, the list is returned deduplicated by word, keeping
            // the first of each. A full list falls through and is returned without deduplication.
            if (finals.size < limit) {
                finals.addAll(normalizedResult)
                result2 = ArrayList<CodeTableEntry>()
                val seen = HashSet<String>()
                for (it in finals) if (seen.add(it.word)) result2.add(it)
                return result2
            }
        } else {
            // Use CodeTable for code weight query
            val localCodeWeightDb = codeWeightDb
            if (localCodeWeightDb != null) {
                // Without prediction, only codes that match exactly are returned.
                val sql = "SELECT \"Table\",\"Code\",\"Weight\" FROM CodeTable WHERE Code=? ORDER BY Weight limit ?"
                localCodeWeightDb.query(sql, listOf(code, limit.toString()))?.use { cursor ->
                    if (cursor.moveToFirst()) do {
                        finals.add(CodeTableEntry(cursor.getString(1), cursor.getString(0), cursor.getInt(2), false, setOf(CandidateSource.ENGLISH)))
                    } while (cursor.moveToNext())
                }
            }
            if (finals.isEmpty() && normalizedResult.isNotEmpty()) finals.add(normalizedResult.first())
        }

        return finals
    }


    /**
     * Closes every database by delegating to `close()`.
     */
    fun finalize() {
        close()
    }

    /**
     * Reads the main code table. In mask mode it uses a LIKE pattern and turns prediction off, and
     * when `maskOnlyCharacter` is set it keeps only words that `HashFlags.wordLength` counts as 1.
     */
    @JvmStatic
    fun searchCodes(code: String, isPrediction: Boolean): List<CodeTableEntry> {
        val cfg = config ?: return emptyList()
        val retv = ArrayList<CodeTableEntry>()
        var code : String = code
        var isPrediction : Boolean = isPrediction
        val onlyCharacter: Boolean
        val inMaskMode: Boolean
        // The check and the replace both use the placeholder for an empty mask key.
        // Mask mode turns off prediction, because a LIKE pattern and a prefix range cannot be
        // combined.
        if (code.contains(cfg.maskKey.ifEmpty { "<no mask key used>" }) || code.contains("_")) {
            onlyCharacter = cfg.maskOnlyCharacter
            code = code.replace(cfg.maskKey.ifEmpty { "<no mask key used>" }, "_")
            isPrediction = false
            inMaskMode = true
        } else {
            onlyCharacter = false
            inMaskMode = false
        }

        val tableName = "CodeTable"
        val dbToUse = codeTableDb ?: return retv
        val field = if (inMaskMode) " like " else "="

        if (!isPrediction) {
            // List all items with identical codes
            val sql = "SELECT \"Code\",\"Table\" FROM $tableName WHERE Code$field? ORDER BY Weight limit 200"
            // `moveToNext` from the initial position visits every row; at most 200 rows, in
            // ascending Weight order, each tagged MAIN.
            dbToUse.query(sql, listOf(code))?.use { cursor ->
                while (cursor.moveToNext()) {
                    val c = CodeTableEntry("", "", 0, false, emptySet<CandidateSource>())
                    c.code = cursor.getString(0)
                    c.word = cursor.getString(1)
                    c.sources = mutableSetOf(CandidateSource.MAIN)
                    c.parseTable()
                    if (onlyCharacter) {
                        if (HashFlags.wordLength(c.word) == 1) retv.add(c)
                    } else {
                        retv.add(c)
                    }
                }
            }
        } else {
            // List all items with codes starting with something (prediction)
            val sql = "SELECT \"Code\",\"Table\" FROM $tableName WHERE Code >= ? and Code < ? ORDER BY Weight limit 200"
            // Prefix range: "ab" matches codes "ab" and "abc" but not "ac", because "ac" sorts
            // after "abzzzzzzzz".
            val code2 = code + "zzzzzzzzzz"
            dbToUse.query(sql, listOf(code, code2))?.use { cursor ->
                while (cursor.moveToNext()) {
                    val c = CodeTableEntry("", "", 0, false, emptySet<CandidateSource>())
                    c.code = cursor.getString(0)
                    c.word = cursor.getString(1)
                    c.sources = mutableSetOf(CandidateSource.MAIN)
                    c.parseTable()
                    retv.add(c)
                }
            }
        }
        return retv
    }

    /**
     * Builds main and corrected segments itself. When quanPin is on or no `pinyinTable` exists, it
     * delegates to `getCandidates`. Each piece from `SplitCache.split` is consumed two characters
     * at a time, and a final single character is handled alone.
     */
    fun getCorrectedCandidates(code: String, correctionLevel: Int, limit: Int, isDynamic : Boolean): PinyinLookupResult {
        val cfg = config ?: return PinyinLookupResult()
        if (cfg.disableDatabase) return PinyinLookupResult()
        if (cfg.quanPin) return getCandidates(code, maxLength = limit, isDynamic = isDynamic)
        val localLayout = pinyinTable ?: return getCandidates(code, maxLength = limit, isDynamic = isDynamic)
        val l2Map = localLayout.shengCodes
        val l1Map = localLayout.specialCodes
        val ge: SplitPair
        if (code.isEmpty()) {
            ge = SplitPair(emptyArray(), emptyArray())
        } else {
            val g = ArrayList<Array<Int>>()
            val e = ArrayList<Array<Int>>()
            var stop = false
            for (it1 in SplitCache.split(code)) {
                var it1 = it1
                if (it1.isEmpty()) continue
                do {
                    var g_new: Array<Int>
                    var e_new: Array<Int> = emptyArray()
                    if (it1.length >= 2) {
                        // A two-character chunk first looks up `specialCodes`. If that has no
                        // entry, the codes of the two keys are combined, and at correction level 1
                        // or higher, keys similar to the first and then the second key add
                        // combined codes not among the originals. These become this position's
                        // corrections.
                        val l1Code = it1.substring(0, 2)
                        var l1GlList = l1Map[l1Code]
                        if (l1GlList == null) {
                            val first2Keys = arrayOf(l1Code[0].toString(), l1Code[1].toString())
                            val normalizedKeyMap = localLayout.provider
                            val l1GlInner = localLayout.combineCodes(first2Keys[0], first2Keys[1])
                            val level = localLayout.config.pinyinCorrectionLevel
                            if (level <= 0) {
                                l1GlList = l1GlInner
                            } else {
                                // Correction level 1 allows 2 extra codes, level 2 allows 4, and
                                // higher levels allow 6.
                                val maxResult = if (level == 1) 2 else if (level == 2) 4 else 6
                                val origGlSet = l1GlInner.toSet()
                                val similarities = LinkedHashSet<Int>()
                                if (first2Keys[0].length == 1) {
                                    for (s in CharSimilarity.similarKeys(first2Keys[0][0], normalizedKeyMap)) {
                                        if (similarities.size >= maxResult) break
                                        for (x in localLayout.combineCodes(s.toString(), first2Keys[1])) {
                                            if (!origGlSet.contains(x) && !similarities.contains(x)) {
                                                similarities.add(x)
                                                if (similarities.size >= maxResult) break
                                            }
                                        }
                                    }
                                }
                                if (first2Keys[1].length == 1 && similarities.size < maxResult) {
                                    for (s in CharSimilarity.similarKeys(first2Keys[1][0], normalizedKeyMap)) {
                                        if (similarities.size >= maxResult) break
                                        for (x in localLayout.combineCodes(first2Keys[0], s.toString())) {
                                            if (!origGlSet.contains(x) && !similarities.contains(x)) {
                                                similarities.add(x)
                                                if (similarities.size >= maxResult) break
                                            }
                                        }
                                    }
                                }
                                l1GlList = l1GlInner
                                e_new = similarities.toTypedArray()
                            }
                        }
                        // When the pair has neither codes nor corrections, only one character is
                        // used. Its `shengCodes` entry is taken, or its key code when the entry is
                        // missing or exactly [0], and just that character is consumed.
                        if (l1GlList.isEmpty() && e_new.isEmpty()) {
                            val onekey = l1Code[0].toString()
                            val l2GlList = l2Map[onekey]
                            val codevalue = CandidateSorter.keyCode(onekey)
                            if (l2GlList == null || l2GlList.contentEquals(arrayOf(0)))
                                l1GlList = if (codevalue != null) arrayOf(codevalue.toInt()) else emptyArray<Int>()
                            else
                                l1GlList = l2GlList
                            it1 = it1.substring(1)
                        } else {
                            it1 = it1.substring(2)
                        }
                        g_new = l1GlList
                    } else {
                        // A lone last character tries `specialCodes`, then `shengCodes`; the value
                        // [0] is replaced by the character's key code when it has one.
                        var l1GlList = l1Map[it1]
                        val l2GlList = l2Map[it1]
                        if (l1GlList == null)
                            l1GlList = l2GlList ?: emptyArray<Int>()
                        if (l1GlList.contentEquals(arrayOf(0))) {
                            val codevalue = CandidateSorter.keyCode(it1)
                            if (codevalue != null) l1GlList = arrayOf(codevalue.toInt())
                        }
                        g_new = l1GlList
                        it1 = ""
                    }
                    // Once a position comes out empty, all later positions are emptied too, so the
                    // check below rejects the whole code.
                    if (stop) {
                        g_new = emptyArray<Int>()
                        e_new = emptyArray<Int>()
                    }
                    stop = g_new.isEmpty()
                    g.add(g_new)
                    e.add(e_new)
                } while (it1.isNotEmpty())
            }
            ge = SplitPair(g.toTypedArray(), e.toTypedArray())
        }

        val gl = ge.segments
        val gl2 = ge.corrections
        if (gl.isEmpty()) return PinyinLookupResult()
        // Any empty position means part of the code could not be mapped, and the result is empty.
        for (i in gl.indices) if (gl[i].isEmpty()) return PinyinLookupResult()
        // More than 6 positions, or one position per character for codes longer than 1 (for
        // example "abc" giving 3), goes through plain `getCandidates` instead.
        if (gl.size > 6 || (code.length == gl.size && code.length > 1)) return getCandidates(code, maxLength = limit, isDynamic = isDynamic)

        // Picks the main and corrected limits: level 0 gives (limit, 0), level 1 gives (15, 2),
        // level 2 gives (12, 4) and any higher level gives (10, 6).
        val (mLimit, dbLimit) = when (correctionLevel) {
            0 -> Pair(limit, 0)
            1 -> Pair(15, 2)
            2 -> Pair(12, 4)
            else -> Pair(10, 6)
        }
        val result: ArrayList<CodeTableEntry> = if (!ImeUtils.isEngineReady()) ArrayList() else {
            var engine: SearchEngine?
            do { engine = ImeUtils.acquireEngine() } while (engine == null)
            try {
                ArrayList(engine.searchSegments(gl, mLimit, false).toResult().candidates)
            } finally {
                ImeUtils.releaseEngine(engine)
            }
        }
        if (isDynamic && cfg.extendedDict) {
            val ewords = queryExtendedWords(gl, mLimit)
            // As in `getCandidates`, extended words are inserted after the first engine candidate.
            if (ewords.isNotEmpty() && result.isNotEmpty()) result.addAll(minOf(1, result.size), ewords.take(mLimit))
            else result.addAll(ewords.take(mLimit))
        }

        // The set of words already shown, so corrected candidates never repeat a main one.
        val mResult = result.map { it.word }.toMutableSet()
        val mains = ArrayList(result.distinctBy { it.word }.take(mLimit))
        val gl1s = ArrayList<CodeTableEntry>()

        // `g` swaps in the corrections at every position that has any, so one combined search
        // covers all corrections. The `break` ends the loop after the first position with
        // corrections.
        if (correctionLevel > 0 && dbLimit > 0 && gl2.isNotEmpty()) {
            for (i in gl2.indices) {
                if (gl2[i].isEmpty()) continue
                val g = Array(gl.size) { idx -> gl2.getOrNull(idx).let { if (it.isNullOrEmpty()) gl[idx] else it } }
                // Only query when some segment differs from the original ones
                var differs = false
                for (item in g) {
                    // The search runs only when some position of `g` equals none of the original
                    // positions.
                    if (gl.none { it.contentEquals(item) }) { differs = true; break }
                }
                if (differs) {
                    val mResult2: List<CodeTableEntry> = if (!ImeUtils.isEngineReady()) emptyList() else {
                        var engine: SearchEngine?
                        do { engine = ImeUtils.acquireEngine() } while (engine == null)
                        try {
                            engine.searchSegments(g, dbLimit, false).toResult().candidates
                        } finally {
                            ImeUtils.releaseEngine(engine)
                        }
                    }

                    // New words fill the corrected list up to `dbLimit`, each tagged CORRECTED;
                    // extended words then fill any remaining room.
                    for (c in mResult2) {
                        if (!mResult.contains(c.word) && gl1s.size < dbLimit) {
                            c.sources = mutableSetOf(CandidateSource.CORRECTED)
                            gl1s.add(c); mResult.add(c.word)
                        }
                    }
                    if (isDynamic && cfg.extendedDict && gl1s.size < dbLimit) {
                        val e2 = queryExtendedWords(g, dbLimit - gl1s.size)
                        for (c in e2) {
                            if (!mResult.contains(c.word) && gl1s.size < dbLimit) { c.sources = mutableSetOf(CandidateSource.CORRECTED); gl1s.add(c); mResult.add(c.word) }
                        }
                    }
                }
                break
            }
        }

        // Interleave correct and corrected candidates
        val finals = ArrayList<CodeTableEntry>()
        // The first main candidate leads, then main and corrected alternate: mains [A, B, C] and
        // corrected [X, Y] give A, B, X, C, Y.
        val prop0 = mains.isNotEmpty()
        if (prop0) finals.add(mains.removeAt(0))
        var pos0 = 0; var pos1 = 0
        while (pos0 < mains.size || pos1 < gl1s.size) {
            if (pos0 < mains.size) finals.add(mains[pos0++])
            if (pos1 < gl1s.size) finals.add(gl1s[pos1++])
        }

        val longest = CandidateSorter.toPinyinGroups(gl).map { it.firstOrNull() ?: "" }
        return PinyinLookupResult(finals.take(limit), longest)
    }

    /**
     * Finds one word in the table "w" plus the segment count plus one, trying the user dictionary,
     * the word table and the engine. All three lookups run, and the first non-null result in that
     * order wins. Fewer than 2 segments returns null.
     */
    fun findBestWord(code: String, gl: Array<Array<Int>>): CodeTableEntry? {
        val cfg = config ?: return null
        if (cfg.disableDatabase) return null
        val gl2 = gl.ifEmpty { pinyinTable?.parseSegments(code) ?: emptyArray() }
        if (gl2.size <= 1) return null
        val wordCount = gl2.size + 1
        val tb = "w$wordCount"
        // When neither superSP nor code-table mode is on, words must be shorter than the code
        // length plus one: for "nihao" the condition is length(Word) < 6, and an engine word of 6
        // or more characters is dropped.
        val isExperimentalSystem = !cfg.superSP && !cfg.isCodeTableModeOn() && wordCount > 1
        val specialConditions = if (isExperimentalSystem) "and length(Word)<${code.length + 1}" else ""
        val code2 = code + "zzzzzzzzzzzzzzzzzzzz"

        // userdict lookup
        var fromUserdict: CodeTableEntry? = null
        if (cfg.userDict) {
            ImeUtils.ensureTable(userDictDb, ImeUtils.primaryTable(this))
            val primaryTable = ImeUtils.primaryTable(this)
            // `Py > ?` is strict, so only codes longer than `code` that start with it match; only
            // rows of weight above 1 and exactly `wordCount` characters qualify.
            val sql = "SELECT Py, Word FROM \"$primaryTable\" WHERE Py > ? and Py < ? and Weight>1 $specialConditions and length(Word)=$wordCount ORDER BY Weight DESC limit 1"
            fromUserdict = userDictDb?.query(sql, listOf(code, code2))?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val word: String = cursor.getString(1)
                    if (word.length - wordCount <= 2) CodeTableEntry(Objects.requireNonNull(cursor.getString(0)), word, 0, false, setOf(CandidateSource.FUTURE))
                    else null
                } else null
            }
        }
        val fromEngine = if (!ImeUtils.isEngineReady()) null else {
            var engine: SearchEngine?
            do { engine = ImeUtils.acquireEngine() } while (engine == null)
            try {
                // Asks the engine for one result with its flag set to true and takes the first
                // word.
                var word = engine.searchSegments(gl2, 1, true).words?.firstOrNull()
                if (word != null && isExperimentalSystem && word.length >= code.length + 1) word = null
                if (word != null) CodeTableEntry("", word, 0, false, setOf(CandidateSource.FUTURE)) else null
            } finally {
                ImeUtils.releaseEngine(engine)
            }
        }
        // word dictionary lookup with segment-based conditions
        val sql = "SELECT Word FROM \"" + tb + "\" WHERE " + CandidateSorter.whereClause(gl2) + " " +
                specialConditions + " ORDER BY Weight DESC limit 1"
        val fromWords = wordDb?.queryList(sql, emptyList<String>()) { cursor ->
            CodeTableEntry("", cursor.getString(0), 0, false, setOf(CandidateSource.FUTURE))
        }?.firstOrNull()
        return fromUserdict ?: fromWords ?: fromEngine
    }

    /**
     * Reads the user tables, serving repeats from `userWordCache`. In quanPin with more than one
     * segment, outside code-table mode, it matches a prefix range with the word length equal to
     * the segment count, and the cache key gets "#p" plus the count: "nihao" with 2 segments gives
     * "nihao#p2".
     */
    suspend fun queryUserDictWords(code: String, gl: Array<Array<Int>>): List<CodeTableEntry> {
        val cfg = config ?: return emptyList()
        if (!cfg.userDict) return emptyList()

        val quanpinMode = cfg.quanPin
        val isExtendedMode = cfg.isCodeTableModeOn()
        val shouldUseQuanpin = quanpinMode && !isExtendedMode && gl.size > 1
        val cacheKey = if (shouldUseQuanpin) code + "#p" + gl.size else code

        val cached = userWordCache[cacheKey]
        if (cached != null) return cached

        ImeUtils.ensureTable(userDictDb, ImeUtils.primaryTable(this))
        // The secondary table is added with UNION ALL when s2t is on and `s2tType` is neither 2
        // nor 4, and both tables are created first if needed.
        val useSecondary = cfg.s2t && cfg.s2tType != 2 && cfg.s2tType != 4
        if (useSecondary) ImeUtils.ensureTable(userDictDb, ImeUtils.secondaryTable(this))

        val glLen = code.length
        // Unless superSP or code-table mode is on, or the code has at most one character, words
        // must be shorter than the code. WordLen 0 falls back to the stored word's length.
        val specialConditions = if (cfg.superSP || cfg.isCodeTableModeOn() || glLen <= 1) "" else {
            "and (WordLen<$glLen OR (WordLen=0 and length(Word)<$glLen))"
        }

        val sql: String =
            if (shouldUseQuanpin) {
                if (useSecondary) {
                    val primaryTable = ImeUtils.primaryTable(this)
                    val length = gl.size
                    val glen = gl.size
                    val secTable = ImeUtils.secondaryTable(this)
                    val seclength = gl.size
                    val seclen = gl.size
                    "SELECT Py, Word, Weight FROM '" + primaryTable + "' WHERE Py >= ? and Py < ? and Weight>=1 " + specialConditions + " and (WordLen=" + length + " OR (WordLen=0 and length(Word)=" + glen + ")) UNION ALL SELECT Py, Word, Weight FROM '" + secTable + "' WHERE Py >= ? and Py < ? and Weight>=1 " + specialConditions + " and (WordLen=" + seclength + " OR (WordLen=0 and length(Word)=" + seclen + ")) ORDER BY Weight DESC limit 20"
                } else {
                    val primaryTable = ImeUtils.primaryTable(this)
                    val length = gl.size
                    val glen = gl.size
                    "SELECT Py, Word FROM '" + primaryTable + "' WHERE Py >= ? and Py < ? and Weight>=1 " + specialConditions + " and (WordLen=" + length + " OR (WordLen=0 and length(Word)=" + glen + ")) ORDER BY Weight DESC limit 20"
                }
            } else {
                if (useSecondary) {
                    val primaryTable = ImeUtils.primaryTable(this)
                    val secTable = ImeUtils.secondaryTable(this)
                    "SELECT Py, Word, Weight FROM '" + primaryTable + "' WHERE Py=? " + specialConditions + " and Weight>=1 and (WordLen>1 OR (WordLen=0 and length(Word)>1)) UNION ALL SELECT Py, Word, Weight FROM '" + secTable + "' WHERE Py=? " + specialConditions + " and Weight>=1 ORDER BY Weight DESC limit 20"
                } else {
                    "SELECT Py, Word FROM '" + ImeUtils.primaryTable(this) + "' WHERE Py=? " + specialConditions + " and Weight>=1 ORDER BY Weight DESC limit 20"
                }
            }

        val a: ArrayList<CodeTableEntry> = ArrayList()
        // The bound arguments follow the placeholders: a lower and upper bound per table in range
        // mode, and the code once per table for exact matches.
        val args: List<String> =
            if (shouldUseQuanpin) {
                if (useSecondary) listOf(code, code + "zzzzzzzzzzzzzzzzzzzz", code, code + "zzzzzzzzzzzzzzzzzzzz")
                else listOf(code, code + "zzzzzzzzzzzzzzzzzzzz")
            } else {
                if (useSecondary) listOf(code, code)
                else listOf(code)
            }

        // The query runs inside `withContext(SqliteDatabase.defaultOptions)`, suspending the
        // caller. Rows keep Py and Word, and the weight is set to 0.
        val builtList = userDictDb?.let { queryHelper ->
            withContext(SqliteDatabase.defaultOptions) {
                queryHelper.queryList(sql, args) { c -> CodeTableEntry(c.getString(0), c.getString(1), 0, false, emptySet<CandidateSource>()) }
            }
        } ?: emptyList()

        var resultCount = 0
        for (c in builtList) {
            // In superSP outside code-table mode, with codes longer than 1, rows whose word is at
            // least as long as the code are counted, and only the first 5 of them are kept. The
            // `++` runs only when all earlier conditions hold, so shorter words never use up the
            // count.
            if (cfg.superSP && !cfg.isCodeTableModeOn() && glLen > 1 && glLen <= HashFlags.wordLength(c.word) && ++resultCount > 5) continue
            a.add(c)
        }
        // Empty lists are cached as well, so a repeated code skips the database even when it
        // matched nothing.
        ImeUtils.post { userWordCache = userWordCache + (cacheKey to a) }
        return a
    }


}
