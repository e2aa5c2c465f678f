/*
 * Builds the extended dictionary settings page, whose list shows installed dictionaries from the
 * CellsInfo table of extended.db and .txt files found under filesDir/ExtendedTables. The page
 * shows the list only while the extendedDict config flag is on. reloadEntries rebuilds the whole
 * list and is called on resume, after rows are rebuilt, after any switch change and after an
 * import result. One RecyclerView shows the settings rows, the entry list and a status adapter
 * together. listAdapter is lateinit, so it must be assigned in onViewCreated before bindAdapter or
 * reloadEntries read it.
 */
package com.selritor.loginputandroid.ui.tab2

import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.View

import com.selritor.loginputandroid.R
import com.selritor.loginputandroid.ime.ConfigManager
import com.selritor.loginputandroid.ui.settings.catalog.SettingsRow
import com.selritor.loginputandroid.util.PaidFeatureGuard

import java.io.File

import unnamed.ActionHandler
import unnamed.CellRow
import androidx.recyclerview.widget.ConcatAdapter
import unnamed.DictionaryDatabaseInitializer
import unnamed.ExtendedCell
import unnamed.ExtendedDictActions
import unnamed.ContractOfKind
import unnamed.FileRow
import unnamed.ItemListAdapter
import unnamed.HeaderRow
import unnamed.MenuDispatcher
import unnamed.Navigation
import unnamed.RowAdapter
import unnamed.SettingsPageFragment
import unnamed.StatusState

/**
 * "Extended Dictionary" settings page.
 *
 * - Toggle: extendedDict (gates the feature; table init runs when turned on)
 * - List of installed extended dictionaries (from `CellsInfo` in `extended.db`)
 * - List of downloaded dictionary files discovered under `files/ExtendedTables/`
 */
class ExtendedDictFragment : SettingsPageFragment() {
    override val pageId = "extended_dict"

    private lateinit var listAdapter: ItemListAdapter
    private val statusState = StatusState()
    /**
     * Registered as a field initialiser because AndroidX requires result launchers to be
     * registered before the fragment reaches STARTED.
     */
    val filePickerLauncher = registerForActivityResult(ContractOfKind(0), ActionHandler(5, this))

    override fun onResume() {
        super.onResume()
        refresh()
        reloadEntries()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Listen for toolbar menu actions
        requireActivity().addMenuProvider(MenuDispatcher(3, this), viewLifecycleOwner)

        // Assigned before super.onViewCreated so the adapter exists by the time the base setup
        // runs.
        listAdapter = ItemListAdapter(
            { model ->
                startActivity(Navigation.openExtendedDictTest(requireContext(), model.name))
            },
            // A tapped file is offered for import, a long-pressed one for deletion.
            { name -> ExtendedDictActions(this, 0).invoke(name) },
            { name -> ExtendedDictActions(this, 2).invoke(name) }
        )
        super.onViewCreated(view, savedInstanceState)
    }

    override fun bindAdapter(rowAdapter: RowAdapter) {
        // ConcatAdapter stacks its adapters in argument order, so settings rows come first, then
        // the entries, then the status item.
        binding!!.recyclerView.setAdapter(ConcatAdapter(rowAdapter, listAdapter, statusState))
    }

    override fun onRowsRebuilt() {
        reloadEntries()
    }

    override fun guardPaidFeature() {
        PaidFeatureGuard.guardOrPrompt(this)
    }

    override fun onSwitchChanged(row: SettingsRow.Switch, isChecked: Boolean) {
        // Table setup runs only when the switch is turned on and the stored flag also reads true;
        // turning it off just reloads, which clears the list.
        if (row.binding == "extendedDict" && isChecked) {
            val cfg = ConfigManager.getInstance()
            if (cfg.extendedDict) {
                val dbFile = requireContext().getDatabasePath("extended.db")
                val dbDir = dbFile.parentFile
                dbDir?.mkdirs()
                // use closes the database even if createTables throws.
                SQLiteDatabase.openOrCreateDatabase(dbFile, null).use { db ->
                    DictionaryDatabaseInitializer.createTables(db)
                }
                DictionaryDatabaseInitializer.postMainThreadTask()
            }
        }
        reloadEntries()
    }

    /** After a dictionary file was copied in: says whether it worked and shows the list again. */
    fun onImportResult(copied: Boolean) {
        android.widget.Toast.makeText(
            requireContext(),
            if (copied) R.string.file_imported_successfully else R.string.failed_to_import_file,
            android.widget.Toast.LENGTH_SHORT
        ).show()
        reloadEntries()
    }

    fun reloadEntries() {
        // Returns early when there is no view binding, because this is reachable from callbacks
        // such as onImportResult.
        if (binding == null) return
        val cfg = ConfigManager.getInstance()
        if (!cfg.extendedDict) {
            listAdapter.submitItems(emptyList())
            // When the feature is off the list is cleared without turning on the empty state.
            statusState.setEmpty(false)
            return
        }

        // 1) Installed dictionaries from extended.db CellsInfo
        val dbFile = requireContext().getDatabasePath("extended.db")
        val dbDir = dbFile.parentFile
        // openOrCreateDatabase needs the parent directory to exist.
        dbDir?.mkdirs()

        val installedCells = ArrayList<ExtendedCell>()
        SQLiteDatabase.openOrCreateDatabase(dbFile, null).use { db ->
            DictionaryDatabaseInitializer.createTables(db)
            val cursor = db.rawQuery(
                "SELECT CellName, CellID, CellRowCount FROM CellsInfo ORDER BY CellName DESC",
                null
            )
            cursor.use { c ->
                val nameIdx = c.getColumnIndexOrThrow("CellName")
                val idIdx = c.getColumnIndexOrThrow("CellID")
                val rowCountIdx = c.getColumnIndexOrThrow("CellRowCount")
                while (c.moveToNext()) {
                    val name = c.getString(nameIdx)
                    val cellId = c.getInt(idIdx)
                    val rowCount = c.getInt(rowCountIdx)
                    installedCells.add(ExtendedCell(name, cellId, rowCount))
                }
            }
        }
        // Lets downloaded files be matched against installed dictionaries by exact, case-sensitive
        // name.
        val installedNames = installedCells.map { it.name }.toSet()

        // 2) Downloaded files from files/ExtendedTables/ (show filename without .txt)
        val extendedTablesDir = File(requireContext().filesDir, "ExtendedTables").apply { mkdirs() }
        val downloadedNames: List<String> = extendedTablesDir
            .listFiles()
            ?.filter { it.isFile && it.name.endsWith(".txt", ignoreCase = true) }
            ?.map { f ->
                val dot = f.name.lastIndexOf(".")
                // Only the last extension is stripped, so "A.v2.txt" becomes "A.v2"; ".txt" gives
                // an empty name, which the next check rejects.
                val base = if (dot != -1) f.name.substring(0, dot) else f.name
                // Names that are blank after trimming, or that contain path separators, "..", or a
                // NUL character, become null and are dropped.
                base.trim().takeIf { name ->
                    name.isNotEmpty() &&
                        !name.contains('\u0000') &&
                        name != "." &&
                        name != ".." &&
                        !name.contains('/') &&
                        !name.contains('\\') &&
                        !name.contains("..")
                }
            }
            ?.filterNotNull()
            ?.sorted()
            .orEmpty()

        val items = ArrayList<Any>()

        if (installedCells.isNotEmpty()) {
            items.add(HeaderRow(getString(R.string.extended_dict_loaded)))
            installedCells.forEach { cell ->
                val rowCount10k = cell.rowCount / 10_000.0
                val subtitle = getString(R.string.extended_dict_row_count, rowCount10k)
                items.add(CellRow(cell, subtitle))
            }
        }

        if (downloadedNames.isNotEmpty()) {
            items.add(HeaderRow(getString(R.string.extended_dict_downloaded)))
            downloadedNames.forEach { name ->
                val status = if (name in installedNames) getString(R.string.extended_dict_loaded_status) else null
                items.add(FileRow(name, status))
            }
        }

        // The empty state is shown only when there are neither installed nor downloaded entries.
        if (items.isEmpty()) {
            listAdapter.submitItems(emptyList())
            statusState.setEmpty(true)
        } else {
            statusState.setEmpty(false)
            listAdapter.submitItems(items)
        }
    }
}
