/*
 * Lists the entries of the custom code table stored in "custom.db" and starts imports from text
 * files. reloadItems reads every entry through the database helper and gives the adapter either
 * one empty row or a header followed by one row per entry; it runs when the view is created and on
 * each resume. A text-file picker and a second result launcher pass their results to
 * CustomCodetableFileTask, and showImportDialog asks the user to confirm before parsed entries are
 * added.
 */
package com.selritor.loginputandroid.ui.tab2

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selritor.loginputandroid.R
import unnamed.ActivityContext
import unnamed.BaseFragment
import unnamed.CodeRow
import unnamed.CodeTableEntry
import unnamed.CodeTableHandler
import unnamed.CodetableDbHelper
import unnamed.ContentContract
import unnamed.ContractOfKind
import unnamed.CustomCodetableFileTask
import unnamed.DialogActionListener
import unnamed.EmptyRow
import unnamed.ErrorReporter
import unnamed.HeaderRow
import unnamed.MenuDispatcher
import unnamed.MultiViewAdapter
import unnamed.ResultLauncher
import unnamed.SettingsPageBinding

class CustomCodetableSettings : BaseFragment() {

    var binding: SettingsPageBinding? = null
    lateinit var dbHelper: CodetableDbHelper
    lateinit var adapter: MultiViewAdapter

    /**
     * The launchers are registered as field initializers because AndroidX requires registration
     * before the fragment is created.
     */
    val textFilePickerLauncher = registerForActivityResult(
        ContentContract("text/plain"),
        CustomCodetableFileTask(this, 0)
    ) as ResultLauncher

    val permissionLauncher = registerForActivityResult(
        ContractOfKind(0),
        CustomCodetableFileTask(this, 1)
    ) as ResultLauncher

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        // Because it is tied to viewLifecycleOwner, the menu provider is removed when the view is
        // destroyed, so each new view adds it again.
        requireActivity().addMenuProvider(MenuDispatcher(2, this), viewLifecycleOwner)
        val view = inflater.inflate(R.layout.fragment_tab2_custom_codetable_settings, container, false)
        if (view != null) {
            val recyclerView = view as RecyclerView
            binding = SettingsPageBinding(recyclerView, recyclerView)

            // 初始化数据库
            dbHelper = CodetableDbHelper(requireContext(), "custom.db", null, 1)

            // 设置 RecyclerView
            val codeTableHandler = CodeTableHandler(1, this@CustomCodetableSettings)
            val activityContext = ActivityContext(5, this@CustomCodetableSettings)
            adapter = MultiViewAdapter(activityContext, codeTableHandler)
            val list = binding!!.recyclerView
            list.layoutManager = LinearLayoutManager(requireContext())
            list.adapter = adapter

            reloadItems()
            return recyclerView
        }
        ErrorReporter.fail("rootView")
        return null
    }

    override fun onResume() {
        super.onResume()
        // The reload is skipped until onCreateView has set up the database helper and the adapter,
        // and again after the view is destroyed.
        if (binding != null && ::dbHelper.isInitialized && ::adapter.isInitialized) {
            reloadItems()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun reloadItems() {
        val codeTables = dbHelper.getAllEntries()

        if (codeTables.isEmpty()) {
            adapter.setItems(listOf(EmptyRow))
        } else {
            val newItems = buildList {
                add(HeaderRow(getString(R.string.custom_codetable_section_imported)))
                // Each row gets the entry's zero-based position in the query result, e.g. three
                // entries give indexes 0, 1 and 2.
                codeTables.forEachIndexed { index, entry ->
                    add(CodeRow(entry, index))
                }
            }
            adapter.setItems(newItems)
        }
    }

    /**
     * 显示导入确认对话框
     */
    fun showImportDialog(codeTables: ArrayList<CodeTableEntry>, errorCount: Int) {
        // Example: 3 entries with 2 bad lines read "Found 3 valid code tables to import", then "(2
        // lines were skipped due to format errors)", then the question; with 0 bad lines the
        // middle line is left out.
        val message = buildString {
            append("Found ${codeTables.size} valid code tables to import")
            if (errorCount > 0) {
                append("\n($errorCount lines were skipped due to format errors)")
            }
            append("\n\nThis will add these entries to your custom code table. Continue?")
        }

        // Only the Import button passes the list on, through DialogActionListener; Cancel has no
        // listener and just closes the dialog.
        AlertDialog.Builder(requireContext())
            .setTitle("Import Code Tables")
            .setMessage(message)
            .setPositiveButton("Import", DialogActionListener(this@CustomCodetableSettings, 5, codeTables))
            .setNegativeButton("Cancel", null)
            .show()
    }
}
