/*
 * Looks up user-dictionary words for the last input. It returns an empty list when the user
 * dictionary is turned off in the config or for this call, or when the query is empty. Each result
 * is tagged MAIN and labelled with the untrimmed input.
 */
package unnamed

import com.selritor.loginputandroid.ime.ConfigManager
import kotlinx.coroutines.CoroutineScope

class UserDictWordSync(
  val config: ConfigManager,
  val userDictEnabled: Boolean,
  val request: PinyinCandidateProvider,
  val trimToPrefix: Boolean,
  val prefixText: String,
  val codeTable: Array<Array<Int>>,
) {
  suspend fun invoke(scope: CoroutineScope): List<CodeTableEntry> {
    if (!config.userDict || !userDictEnabled) return emptyList()
    val rawInput = request.lastInput
    if (rawInput.length == 0) return emptyList()

    // For example, the input "nihao" with a two-character prefixText gives the query "hao".
    val queryInput = if (trimToPrefix) rawInput.drop(prefixText.length) else rawInput
    if (queryInput.length == 0) return emptyList()

    val userDictResults = PinyinLookup.queryUserDictWords(queryInput, codeTable)
    for (word in userDictResults) {
      word.sources.add(CandidateSource.MAIN)
      // the label is the full input, not the trimmed query
      word.inputCode = rawInput
    }
    return userDictResults
  }
}
