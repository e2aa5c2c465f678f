/*
 * Builds the ranked candidate list for a typed code by querying each prefix of the input, from one
 * or two characters up to seven, plus the whole input when it is longer than seven.
 * queryCandidates cuts the input into two-character codes, calls collectCandidates for each prefix
 * with a result cap that depends on the prefix length, files each result under that length in the
 * inherited allowedCandidateSources map, then merges the lists longest first. collectCandidates
 * blocks on a lookup that fills six shared references, then orders those lists by config flags.
 * lastInput is set at the start of queryCandidates and read by collectCandidates, so
 * queryCandidates must run first.
 */
package unnamed

import com.selritor.loginputandroid.ime.ConfigManager

class CandidateProvider(
    configManager: ConfigManager,
    scope: CandidateScope
) : CandidateGenerator(configManager, scope) {

    override fun queryCandidates(query: String, db: ConfigManager): List<CodeTableEntry> {
        // Kept for collectCandidates, whose ordering rules compare against the full input length
        // rather than the prefix being searched.
        lastInput = query
        // 将输入按两个字符一组切分为编码列表
        val splitStr = mutableListOf<String>()
        // Splitting happens only when a pinyin table is loaded; otherwise splitStr stays empty and
        // is still passed on. Each non-empty part is cut into two-character codes with a shorter
        // tail, so a part "abcde" gives "ab", "cd", "e".
        PinyinLookup.pinyinTable?.let {
            var lastWasEmpty = false
            for (part in SplitCache.split(query)) {
                if (part.isEmpty()) continue
                var start = part
                do {
                    val tempList = mutableListOf<String>()
                    if (start.length >= 2) {
                        tempList.add(start.take(2))
                        start = start.drop(2)
                    } else {
                        tempList.add(start)
                        start = ""
                    }
                    val prevList = if (lastWasEmpty) tempList else null
                    prevList?.clear()
                    lastWasEmpty = tempList.isEmpty()
                    splitStr.addAll(tempList)
                } while (start.isNotEmpty())
            }
        }

        val originInput = query
        val inputLen = originInput.length
        val resultMap = allowedCandidateSources

        // The one-character prefix is skipped when isNotCodeTableMode is true. The cap is 0 for
        // odd-length prefixes shorter than the input, so those yield nothing. For input "abcd",
        // prefixes "a", "ab", "abc" and "abcd" get caps 0, 5, 0 and 30 and are stored under keys 1
        // to 4; a whole input of odd length, such as "abc", gets cap 1.
        for (l in (if (isNotCodeTableMode()) 1 else 0)..6) {
            if (inputLen > l) {
                val isLastChar = if (inputLen == l+1) 1 else 0
                val assistFlag = if (l % 2 != 0) {
                    if (isLastChar != 0) 30 else 5
                } else {
                    if (isLastChar != 0) 1 else 0
                }
                val candles = collectCandidates(originInput.substring(0, l + 1), assistFlag, db, splitStr, originInput)
                resultMap[l + 1] = candles
            }
        }
        // 超过 7 个字符时，整段输入的结果存放在键 10 下
        if (inputLen > 7) {
            resultMap[10] = collectCandidates(originInput, 2, db, splitStr, originInput)
        }

        // The database matches for the first two characters are added only when the filtered
        // segments come to exactly one entry.
        val prefix = if (inputLen >= 2) originInput.take(2) else originInput

        val segments = PinyinLookup.pinyinTable?.parseSegments(prefix) ?: arrayOf<Array<Int?>>()

        val constants = ConstantHolder.constants
        val list1 = ArrayConverter.toArrayList(ArrayConverter.filterByManager(segments, db))

        if (list1.size == 1) {
            val result2 = mutableListOf<CodeTableEntry>()
            appendDatabaseMatches(list1, result2, prefix)
            for (ws1 in result2) {
                ws1.inputCode = prefix
            }
            applyRevealAssist(result2)
            // The loop above writes only keys 1 to 7 and 10, so key 0 exists here only if the
            // inherited map already held it; in that case the existing entries stay ahead of the
            // new ones.
            if (resultMap.keys.contains(0)) {
                val r = resultMap[0]
                resultMap[0] = ListCopier.concat(r!!, result2)
            } else {
                resultMap[0] = result2
            }
        }

        val result3 = mutableListOf<CodeTableEntry>()
        // 从长到短依次合并各长度的候选
        for (i in (0..<12).reversed()) {
            val entries = resultMap[i]
            if (entries != null) {
                result3.addAll(entries)
            }
        }
        return result3
    }

    fun collectCandidates(
        inputCode: String,
        maxResults: Int,
        manager: ConfigManager,
        pinyinParts: List<String>,
        fullInput: String
    ): List<CodeTableEntry> {
        // A cap of zero or below returns at once without starting the lookup, which is how
        // queryCandidates suppresses odd-length prefixes.
        if (maxResults <= 0) return emptyList()

        // Each reference starts empty and is filled by DataLoadCoroutine; after the blocking call,
        // the code reads whatever lists the coroutine left in them.
        val codetableSearched = MutableRef<List<CodeTableEntry>>(emptyList())
        val phrasesSearched = MutableRef<MutableList<CodeTableEntry>>(ArrayList())
        val sureCandidates = MutableRef<List<CodeTableEntry>>(emptyList())
        val otherCandidates = MutableRef<MutableList<CodeTableEntry>>(ArrayList())
        val otherWords = MutableRef<MutableList<CodeTableEntry>>(ArrayList())
        val cyclicCandidates = MutableRef<List<CodeTableEntry>>(emptyList())

        // 在指定调度器上阻塞执行各类候选查询，结果写入上面的引用
        ArrayConverter.runBlocking(
            ValueFactory.instance,
            DataLoadCoroutine(
                codetableSearched,
                phrasesSearched,
                sureCandidates,
                otherCandidates,
                otherWords,
                cyclicCandidates,
                this,
                inputCode,
                manager,
                fullInput,
                pinyinParts,
                maxResults,
                null
            )
        )

        // Code-table hits go after the first other candidate when the input is long compared with
        // the first hit; for a one-character word and a five-character input, (1+1)*2 = 4 < 5.
        // Otherwise, under wordFirst with an even-length input and no phrases, the first other
        // candidate is pulled out to lead the list and the code-table hits replace the phrases.
        // Failing both, the hits are appended to the phrases.
        var promoted: CodeTableEntry? = null
        if (codetableSearched.value.isNotEmpty()) {
            val tSure = codetableSearched.value
            if (otherCandidates.value.isNotEmpty() && (tSure[0].word.length + 1) * 2 < lastInput.length) {
                otherCandidates.value.addAll(1, codetableSearched.value)
            } else if (isNotCodeTableMode() && manager.wordFirst && phrasesSearched.value.isEmpty() && otherCandidates.value.isNotEmpty() && !otherCandidates.value[0].sources.contains(CandidateSource.LOGINPUT_ENGINE) && lastInput.length % 2 == 0) {
                promoted = otherCandidates.value.removeAt(0)
                phrasesSearched.value = ListCopier.copy(codetableSearched.value)
            } else {
                phrasesSearched.value.addAll(codetableSearched.value)
            }
        }

        // 后续列表处理和合并
        val finalResult = mutableListOf<CodeTableEntry>()
        // codetableInUserDict decides whether phrases or sure candidates come first.
        if (manager.codetableInUserDict) {
            finalResult.addAll(phrasesSearched.value)
            finalResult.addAll(sureCandidates.value)
        } else {
            finalResult.addAll(sureCandidates.value)
            finalResult.addAll(phrasesSearched.value)
        }

        // With others [A, B] and words [W], A moves to give words [A, W], and then others becomes
        // [A, W, B]: the first other candidate stays first, followed by the other words.
        ListCopier.first(otherCandidates.value)?.let {
            otherCandidates.value.removeAt(0)
            otherWords.value.add(0, it)
        }

        otherCandidates.value.addAll(0, otherWords.value)
        finalResult.addAll(otherCandidates.value)

        // The promoted candidate goes ahead of everything, including the sure candidates.
        if (promoted != null) {
            finalResult.add(0, promoted)
        }

        applyRevealAssist(finalResult)
        // Cyclic candidates are inserted at index 1 so the top candidate keeps first place; on an
        // empty list they simply become the list.
        val insertPos = if (finalResult.isNotEmpty()) 1 else 0
        finalResult.addAll(insertPos, cyclicCandidates.value)

        return finalResult
    }

    suspend fun fetchUserDictCandidates(
        inputCode: String,
        pinyinTable: PinyinLookup,
        db: ConfigManager,
        outputList: List<CodeTableEntry>
    ): List<CodeTableEntry> {
        // Returns nothing when the user dictionary is switched off in the config.
        if (!db.userDict) {
            return emptyList()
        }
        val candidates = pinyinTable.queryUserDictWords(inputCode, emptyArray())
        for (entry in candidates) {
            // Every returned entry gets the same outputList reference as its pyList.
            entry.pyList = outputList
        }
        return candidates
    }

    companion object {
        /**
         * limitedParallelism(8) lets at most eight tasks run at once on this view of the
         * dispatcher.
         */
        @JvmField
        val DEFAULT_CAPACITY = ValueFactory.instance.limitedParallelism(8)

        /** The dispatcher the code engine's lookups run on (the same as DEFAULT_CAPACITY). */
        @JvmField
        val dispatcher = DEFAULT_CAPACITY
    }
}
