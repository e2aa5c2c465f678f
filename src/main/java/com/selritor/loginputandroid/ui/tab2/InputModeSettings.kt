package com.selritor.loginputandroid.ui.tab2

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selritor.loginputandroid.R
import com.selritor.loginputandroid.ui.settings.catalog.SettingsPage
import com.selritor.loginputandroid.ui.settings.catalog.SettingsRow
import unnamed.ActionHandler
import unnamed.ConfigHolder
import unnamed.DictionaryResource
import unnamed.EditorViews
import unnamed.InputModeDialogClickListener
import unnamed.InputModeState
import unnamed.InputSchemeStore
import unnamed.MultiViewAdapter
import unnamed.PlanCatalog
import unnamed.PlanClickHandler
import unnamed.PlanEntry
import unnamed.PlanItem
import unnamed.PlanSwitcher
import unnamed.RowAdapter
import unnamed.RowState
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
        // Built once per call and applied to every row below.
        val options = SettingsRowSelectFunction(1, this, InputModeSettings::class.java, "applyPageOverrides",
            "applyPageOverrides(Lcom/selritor/loginputandroid/ui/settings/catalog/SettingsRow;)", 0, 4)
        // The page is copied, not changed; section and row order are kept, and each result is cast
        // back to SettingsRow.
        return page.copy(sections = page.sections.map { s -> s.copy(rows = s.rows.map { options.invoke(it) as SettingsRow }) })
    }

    override fun onResume() {
        super.onResume()
        // The rows are read from the config again each time the page comes back.
        refresh()
    }

    /** The page's status line, below the rows, where a plan's table load tells how it goes. */
    @JvmField
    val views = EditorViews()

    /** A picked .plist or .txt file is imported as a plan or code table (ActionHandler's last case). */
    val filePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { ActionHandler(0, this).onActivityResult(it) }

    override fun bindAdapter(adapter: RowAdapter) {
        // A one-item footer follows the rows. Its TextView starts hidden and becomes
        // views.messageView when created, giving status text a place below the list.
        binding!!.recyclerView.adapter = ConcatAdapter(adapter, object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 1
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context).also { it.visibility = View.GONE; views.messageView = it }) {}
            // Nothing to bind here; the footer is filled through views.messageView.
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        })
    }

    /** The mode row shows the mode in use. */
    override fun rowStateFor(row: SettingsRow, baseState: RowState): RowState =
        if (row.id == "inputMode") baseState.withValue(ConfigHolder.current().getInputMode()) else super.rowStateFor(row, baseState)

    /** The mode row offers the four input modes; a plan row opens the plan picker of its kind. */
    override fun onSelectClicked(row: SettingsRow) {
        // type is null for every row but the three plan rows.
        val type = when (row.id) {
            "shuangpinPlan" -> DictionaryResource.SHUANGPIN
            "assistPlan" -> DictionaryResource.ASSIST
            "codeTablePlan" -> DictionaryResource.CODE_TABLE
            else -> null
        }
        // The mode row has no plan type, so it gets its own dialog.
        if (row is SettingsRow.Select && row.id == "inputMode") {
            // The current mode is the checked index, so mode values must match the option
            // positions, counted from 0.
            AlertDialog.Builder(requireContext()).setTitle(row.title)
                .setSingleChoiceItems(row.options.map { it.label }.toTypedArray(), ConfigHolder.current().getInputMode(), InputModeDialogClickListener(this, 2))
                .show()
        } else if (type != null) showPlanPicker(row.title, type) else super.onSelectClicked(row)
    }

    /**
     * The plans of [type], built-in and the user's own, the one in use checked: a tap applies one, its
     * button deletes it, and Import takes a file for this kind.
     */
    private fun showPlanPicker(title: String, type: DictionaryResource) {
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(requireContext())
        // The dialog is shown before the list is filled; the adapter is set afterwards on the same
        // list view.
        val dialog = AlertDialog.Builder(requireContext()).setTitle(title).setView(list)
            .setNeutralButton(R.string.menu_import_title) { _, _ ->
                codeTableMode = type == DictionaryResource.CODE_TABLE
                // codeTableMode is set before launching, so the result handler knows which table
                // kind a .txt file is. The picker accepts any MIME type.
                filePickerLauncher.launch(Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"))
            }.show()
        val state = readConfigSnapshot()
        // Used as a value with no else branch, so it must cover every DictionaryResource; a new
        // kind fails to compile until it gets a branch here.
        val inUse = when (type) {
            DictionaryResource.SHUANGPIN -> state.inputPlanName
            DictionaryResource.ASSIST -> state.assistPlanName
            DictionaryResource.CODE_TABLE -> state.codeTableName
        }
        // A plan is checked when its name equals the one in use exactly, case-sensitive.
        val plans = planRepository.listSchemes(type).map { (it as PlanEntry).name.let { name -> PlanItem(name, name == inUse, true) } }
        list.adapter = MultiViewAdapter(ArrayList(plans), PlanClickHandler(this, type, dialog), PlanClickHandler(dialog, this, type))
    }

    companion object {
        /** The input-mode part of the config as it is now. */
        @JvmStatic
        fun readConfigSnapshot(): InputModeState {
            // Read once, so all seven fields come from the same config object.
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
