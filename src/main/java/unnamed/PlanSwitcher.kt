package unnamed

import com.selritor.loginputandroid.ime.ConfigManager
import java.util.function.Function

/**
 * Changes the input-mode part of the config (full pinyin, the chosen plans and tables and their
 * versions) as one edit.
 */
class PlanSwitcher(private val config: ConfigManager) {

    /** Writes a whole input-mode state into the config; false when the config refused it. */
    @JvmField
    val commitAction: Function<InputModeState, Boolean> = Function { state -> commit(state) }

    /**
     * All seven fields are written in one edit; the result is whether the config took it.
     */
    fun commit(state: InputModeState): Boolean = config.edit { batch ->
        batch.put(config::quanPin, state.quanPin)
        batch.put(config::codeTableVersion, state.codeTableVersion)
        batch.put(config::disableDatabase, state.disableDatabase)
        batch.put(config::assistCodePlanVersion, state.assistCodePlanVersion)
        batch.put(config::inputPlanName, state.inputPlanName)
        batch.put(config::assistPlanName, state.assistPlanName)
        batch.put(config::codeTableName, state.codeTableName)
    }

    /**
     * Runs the keyboard in the requested mode: full pinyin, shuangpin (the chosen plan), the code
     * table alone (the pinyin database off) or code table mixed with pinyin. Code-table modes wait
     * for a code table to be chosen first. The pinyin modes turn the code table off (version -1);
     * the code-table modes turn the table in [InputModeState.codeTableName] on again (version 0 when off).
     */
    fun resolve(before: InputModeState, change: ModeChange): Any {
        val noCodeTable = before.codeTableName == NO_CODE_TABLE
        // A version of -1 becomes 0, and 3 stays 3.
        val on = maxOf(before.codeTableVersion, 0)
        val after = when (change.mode) {
            InputMode.PINYIN -> InputModeState.`copy$default`(before, true, -1, false, 0, null, null, null, 120)
            InputMode.SHUANGPIN -> InputModeState.`copy$default`(before, false, -1, false, 0, null, null, null, 120)
            InputMode.CODE_TABLE -> {
                // Nothing is written; ModePending carries the mode that was asked for.
                if (noCodeTable) return ModePending(before, change.mode)
                InputModeState.`copy$default`(before, false, on, true, 0, null, null, null, 120)
            }
            InputMode.MIX -> {
                if (noCodeTable) return ModePending(before, change.mode)
                InputModeState.`copy$default`(before, false, on, false, 0, null, null, null, 121)
            }
        }
        // An unchanged state skips the write and still reports success.
        if (after == before) return ModeSuccess(before)
        // When the write fails, the state before the change is reported.
        return if (commit(after)) ModeSuccess(after) else ModeFailure(before, PlanCommitError.COMMIT_FAILED)
    }

    /**
     * Makes [plan] the selected plan of its kind: the shuangpin plan (which turns full pinyin off),
     * or the assist-code or main code table (whose version is bumped, which also turns its mode on).
     * A plan already in use changes nothing; a table file to load is handed back in the applied effect.
     */
    fun resolve(before: InputModeState, plan: Plan): Effect {
        val entry = plan.entry
        val after = when (entry.kind) {
            DictionaryResource.SHUANGPIN -> {
                // The shuangpin plan already chosen changes nothing.
                if (before.inputPlanName == entry.name) return NoOpEffect(before)
                InputModeState.`copy$default`(before, false, 0, false, 0, entry.name, null, null, 110)
            }
            DictionaryResource.ASSIST -> {
                // The same assist plan counts as in use only while its version is 0 or more;
                // otherwise it is chosen again.
                if (before.assistPlanName == entry.name && before.assistCodePlanVersion >= 0) return NoOpEffect(before)
                // The version goes up by one: -1 becomes 0, 2 becomes 3.
                InputModeState.`copy$default`(before, false, 0, false, before.assistCodePlanVersion + 1, null, entry.name, null, 87)
            }
            DictionaryResource.CODE_TABLE -> {
                // The same code table counts as in use only while its version is 0 or more.
                if (before.codeTableName == entry.name && before.codeTableVersion >= 0) return NoOpEffect(before)
                InputModeState.`copy$default`(before, false, before.codeTableVersion + 1, false, 0, null, null, entry.name, 61)
            }
        }
        // ImportTableAction comes back for every kind, shuangpin plans included.
        return if (commit(after)) AppliedEffect(after, ImportTableAction(entry)) else PlanUpdateFailed(before, PlanCommitError.COMMIT_FAILED)
    }

    companion object {
        /** The code-table name that stands for "no code table". */
        const val NO_CODE_TABLE = "\u4e0d\u4f7f\u7528\u4e3b\u7801\u8868"
    }
}
