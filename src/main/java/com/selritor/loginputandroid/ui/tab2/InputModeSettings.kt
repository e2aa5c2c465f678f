package com.selritor.loginputandroid.ui.tab2

import com.selritor.loginputandroid.ui.settings.catalog.SettingsPage
import com.selritor.loginputandroid.ui.settings.catalog.SettingsRow
import unnamed.ConfigHolder
import unnamed.DictionaryResource
import unnamed.InputModeState
import unnamed.InputSchemeStore
import unnamed.PlanCatalog
import unnamed.PlanEntry
import unnamed.PlanSwitcher
import unnamed.SettingsPageFragment
import unnamed.SettingsRowSelectFunction

/**
 * The input-mode page: full pinyin or shuangpin, the plans and code tables in use. Choices go
 * through [modeResolver], which writes the input-mode part of the config as one edit.
 */
class InputModeSettings : SettingsPageFragment() {

    override val pageId: String = "input_mode"

    /** Tag of this page's log lines. */
    @JvmField
    val logTag = "InputModeSettings"

    /** Changes the input mode and the selected plans in the config. */
    @JvmField
    val modeResolver: Lazy<PlanSwitcher> = lazy { PlanSwitcher(ConfigHolder.current()) }

    /** The plans on this device, built-in and the user's own. */
    val planRepository: InputSchemeStore
        get() = InputSchemeStore(requireContext().filesDir)

    /** The plans of each type, for the plan selects. */
    fun planCatalog(): PlanCatalog = PlanCatalog(planRepository)

    /** The plan of [type] called [name], or null when there is none. */
    fun resolvePlan(type: DictionaryResource, name: String): PlanEntry? = planRepository.findScheme(type, name)

    /** Shows the rows again from the config after a choice was written. */
    fun refreshConfig() {
        refresh()
    }

    /** Whether a picked .txt plan is imported as a code table (else as an assist-code table). */
    @JvmField
    var codeTableMode: Boolean = false

    /** Shows the rows again after a plan was applied or deleted. */
    fun refreshState() {
        refresh()
    }

    /** The plan selects list the plans on this device (see [SettingsRowSelectFunction], case 4). */
    override fun applyPageOverrides(page: SettingsPage): SettingsPage {
        val options = SettingsRowSelectFunction(1, this, InputModeSettings::class.java, "applyPageOverrides",
            "applyPageOverrides(Lcom/selritor/loginputandroid/ui/settings/catalog/SettingsRow;)", 0, 4)
        return page.copy(sections = page.sections.map { s -> s.copy(rows = s.rows.map { options.invoke(it) as SettingsRow }) })
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    companion object {
        /** The input-mode part of the config as it is now. */
        @JvmStatic
        fun readConfigSnapshot(): InputModeState {
            val c = ConfigHolder.current()
            return InputModeState(
                c.quanPin, c.codeTableVersion, c.disableDatabase, c.assistCodePlanVersion,
                c.inputPlanName, c.assistPlanName, c.codeTableName,
            )
        }

        /** The input-mode state before a change is made; the same as [readConfigSnapshot]. */
        @JvmStatic
        fun currentModeState(): InputModeState = readConfigSnapshot()
    }
}
