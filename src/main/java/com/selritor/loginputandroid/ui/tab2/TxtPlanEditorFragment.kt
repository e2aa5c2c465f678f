/*
 * Lets the user view, edit and save a tab-separated text plan of either the assist or the
 * code-table kind as a list of rows. onCreate reads the plan name and type from the arguments and
 * asks InputSchemeStore whether that plan is built-in. onCreateView binds the views and loads the
 * plan text, first from the app's files directory and otherwise from the bundled assets. It parses
 * that text into PlanRow objects held by PlanRowAdapter, and rows are added or replaced through
 * CodeTableEditDialog callbacks. Saving runs through savePlan, directly for an existing custom
 * plan or after askPlanName for built-in or unnamed plans, and may then repoint the shared config
 * at the saved name.
 */
package com.selritor.loginputandroid.ui.tab2

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.selritor.loginputandroid.R

import java.io.File
import java.io.FileInputStream
import java.io.IOException

import unnamed.BaseFragment
import unnamed.CodeTableEditDialog
import unnamed.ConfigHolder
import unnamed.DialogActionListener
import unnamed.DictionaryResource
import unnamed.EditorViews
import unnamed.ErrorReporter
import unnamed.InputSchemeStore
import unnamed.ListCopier
import unnamed.ListUtil
import unnamed.Navigation
import unnamed.PlanFileWriter
import unnamed.PlanFileLocator
import unnamed.PlanRow
import unnamed.PlanRowAdapter
import unnamed.PlanSource
import unnamed.PlanType
import unnamed.StringUtils
import unnamed.StringOps
import unnamed.TextWatcherAdapter
import unnamed.ChildViewFinder

/**
 * Editor screen whose state is the plan name, its type and whether it is built-in, all fixed in
 * onCreate before the view is built.
 */
class TxtPlanEditorFragment : BaseFragment() {
    /**
     * Holder for the bound views; set in onCreateView and cleared in onDestroyView, so it is null
     * while no view exists.
     */
    var vb: EditorViews? = null
    lateinit var adapter: PlanRowAdapter
    var planName: String = ""
    /**
     * True only when the store finds a scheme of this name and its origin is BUILT_IN; an unknown
     * or empty name leaves it false.
     */
    var builtIn: Boolean = false
    lateinit var type: PlanType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        planName = arguments?.getString("planName") ?: ""
        // A missing argument defaults to ASSIST, while a name that matches no PlanType makes
        // valueOf throw.
        type = PlanType.valueOf(arguments?.getString("planType") ?: "ASSIST")
        val dt = if (type == PlanType.ASSIST) DictionaryResource.ASSIST else DictionaryResource.CODE_TABLE
        builtIn = InputSchemeStore(requireActivity().filesDir).findScheme(dt, planName)?.origin == PlanSource.BUILT_IN
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val view = inflater.inflate(R.layout.fragment_txt_plan_editor, container, false)

        // Reports the absent view and returns null, so onCreateView gives back no view and nothing
        // below it runs.
        fun missingView(id: Int): View? {
            ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(id))
            return null
        }

        val btnAddRow = ChildViewFinder.findChildView(view, R.id.btnAddRow) as MaterialButton?
            ?: return missingView(R.id.btnAddRow)
        val btnSave = ChildViewFinder.findChildView(view, R.id.btnSave) as MaterialButton?
            ?: return missingView(R.id.btnSave)
        val cardBuiltinInfo = ChildViewFinder.findChildView(view, R.id.cardBuiltinInfo) as MaterialCardView?
            ?: return missingView(R.id.cardBuiltinInfo)
        val etSearch = ChildViewFinder.findChildView(view, R.id.etSearch) as TextInputEditText?
            ?: return missingView(R.id.etSearch)
        val rvRows = ChildViewFinder.findChildView(view, R.id.rvRows) as RecyclerView?
            ?: return missingView(R.id.rvRows)
        // Only checked for presence, not kept in the view holder
        if (ChildViewFinder.findChildView(view, R.id.tvBuiltinInfo) as TextView? == null) {
            return missingView(R.id.tvBuiltinInfo)
        }

        val views = EditorViews()
        // Assumes the layout's root is a LinearLayout; the same object is returned at the end of
        // onCreateView.
        views.root = view as LinearLayout
        views.btnAddRow = btnAddRow
        views.btnSave = btnSave
        views.cardBuiltinInfo = cardBuiltinInfo
        views.etSearch = etSearch
        views.rvRows = rvRows
        vb = views

        // The delete lambda reads the adapter property only when a row is removed, which happens
        // after this assignment has completed.
        adapter = PlanRowAdapter(type, { pos, row -> editRow(row, pos) }, { pos, row ->
            adapter.removeRow(pos)
        })
        val recycler = vb!!.rvRows as RecyclerView
        recycler.layoutManager = LinearLayoutManager(requireActivity())
        recycler.adapter = adapter

        // An empty name means a new plan, so there is nothing to load and the list starts empty.
        if (planName.isNotEmpty()) {
            if (builtIn) (vb!!.cardBuiltinInfo as MaterialCardView).visibility = View.VISIBLE

            val context = requireActivity()
            val currentType = type
            val resource = if (currentType == PlanType.ASSIST) DictionaryResource.ASSIST else DictionaryResource.CODE_TABLE
            // Strips the resource's extension only if it is the one appended here; with extension
            // "txt", plan "foo" gives "foo", otherwise "foo.txt" stays whole.
            val baseName = "$planName.txt".removeSuffix("." + resource.extension)
            val file = PlanFileLocator.planFile(context.filesDir, resource, baseName)
            val content: String? = if (file.exists()) {
                try {
                    FileInputStream(file).bufferedReader().use { it.readText() }
                } catch (e: IOException) {
                    Log.e("TxtPlanFile", "Failed reading custom file: " + e.message)
                    null
                }
            } else {
                // No custom copy yet: read the bundled asset of the same name
                val assetPath = when (resource.ordinal) {
                    0 -> StringUtils.join("ShuangpinPlan/", baseName, ".plist")
                    1 -> StringUtils.join("AssistCodeTable/", baseName, ".txt")
                    2 -> "$baseName.txt"
                    else -> throw NoWhenBranchMatchedException()
                }
                try {
                    context.assets.open(assetPath).bufferedReader().use { it.readText() }
                } catch (e: IOException) {
                    Log.e("TxtPlanFile", "Not found in assets: $assetPath")
                    null
                }
            }

            // One row per non-blank line, columns separated by tabs
            val rows: ArrayList<PlanRow>? = if (content == null) null else {
                val list = ArrayList<PlanRow>()
                // Each line is trimmed before splitting, so leading or trailing tabs vanish:
                // "\ta\tb" is read as columns "a" and "b".
                for (line in content.lines()) {
                    val trimmed = line.trim()
                    if (trimmed.isEmpty()) continue
                    val cols = trimmed.split("\t")
                    // Lines with fewer than two columns are dropped for both types. "a\tb\tc"
                    // gives ("a","b","") for ASSIST, which ignores extra columns, and
                    // ("a","b","c") for CODE_TABLE.
                    if (currentType == PlanType.ASSIST && cols.size >= 2) {
                        list.add(PlanRow(cols[0], cols[1], ""))
                        continue
                    }
                    if (currentType == PlanType.CODE_TABLE && cols.size >= 2) {
                        list.add(PlanRow(cols[0], cols[1], if (cols.size >= 3) cols[2] else ""))
                    }
                }
                list
            }

            // Null only when reading failed; an empty file yields an empty list and clears any
            // earlier rows.
            if (rows != null) {
                val g = adapter.rows
                g.clear()
                g.addAll(rows)
                // Re-runs the current search filter over the replaced rows.
                adapter.applyFilter()
            } else {
                Toast.makeText(requireActivity(), getString(R.string.msg_failed_read_file, planName), Toast.LENGTH_SHORT).show()
            }
        }

        (vb!!.etSearch as TextInputEditText).addTextChangedListener(TextWatcherAdapter(2, this))
        (vb!!.btnAddRow as MaterialButton).setOnClickListener { editRow(null, -1) }
        (vb!!.btnSave as MaterialButton).setOnClickListener { if (builtIn || planName.isEmpty()) askPlanName() else savePlan(planName) }
        return vb!!.root as LinearLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references, because the fragment can outlive its view.
        vb = null
    }

    /**
     * An index of -1 marks a new row, which the callback appends instead of replacing.
     */
    fun editRow(row: PlanRow?, i: Int) {
        val dialog = CodeTableEditDialog()
        val bundle = Bundle()
        bundle.putString("type", type.name)
        // A null row sends empty strings, so the dialog opens blank.
        bundle.putString("col0", row?.first ?: "")
        bundle.putString("col1", row?.second ?: "")
        bundle.putString("col2", row?.third ?: "")
        dialog.arguments = bundle

        dialog.dialogHost = { updated: PlanRow ->
            if (i == -1) {
                adapter.addRow(updated)
            } else {
                adapter.updateRow(i, updated)
            }
        }
        dialog.show(parentFragmentManager, "row_editor")
    }

    /** A built-in or new plan is saved under a name the user gives; DialogActionListener's last case saves it. */
    private fun askPlanName() {
        val editText = EditText(requireContext())
        editText.hint = getString(R.string.plan_name_hint)
        // A built-in name is not prefilled, since savePlan would reject it as a built-in conflict.
        if (!builtIn) editText.setText(planName)
        AlertDialog.Builder(requireContext())
            .setView(editText)
            .setPositiveButton(getString(R.string.save), DialogActionListener(this, 12, editText))
            .setNegativeButton(getString(R.string.cancel), null)
            .show()
    }

    fun savePlan(name: String) {
        // Checks run in order and each one stops the save with a toast: empty name, path
        // characters, built-in name, then an existing file.
        if (name.isEmpty()) {
            Toast.makeText(requireActivity(), getString(R.string.plan_name_empty), Toast.LENGTH_SHORT).show()
            return
        }
        // Rejecting '/', '\' and ':' keeps the name a single file name inside the plan folder.
        if (StringOps.containsChar(name, '/') || StringOps.containsChar(name, '\\') ||
            StringOps.containsChar(name, ':')) {
            Toast.makeText(requireActivity(), getString(R.string.plan_name_invalid_chars), Toast.LENGTH_SHORT).show()
            return
        }

        val preset = if (type == PlanType.ASSIST) DictionaryResource.ASSIST else DictionaryResource.CODE_TABLE
        val ext = preset.extension
        val folder = preset.fileName

        val builtInNames = InputSchemeStore.getBuiltInNames(preset)
        if (name in builtInNames) {
            Toast.makeText(requireActivity(), getString(R.string.plan_name_builtin_conflict), Toast.LENGTH_SHORT).show()
            return
        }

        // A new custom file is about to be created: the target name must not exist yet
        val renamed = !builtIn && name != planName
        // Saving custom "foo" again as "foo" overwrites its own file, while saving it as "bar" or
        // saving a built-in plan fails if the target file already exists.
        if (builtIn || renamed) {
            val targetFile = File(File(requireActivity().filesDir, folder), StringUtils.join(name, ".", ext))
            if (targetFile.exists()) {
                Toast.makeText(requireActivity(), getString(R.string.plan_name_duplicate), Toast.LENGTH_SHORT).show()
                return
            }
        }

        try {
            // If writing throws, the method returns before the old file is deleted or the config
            // is touched.
            ListUtil.writePlan(requireActivity(), name, type, ListCopier.copyOf(adapter.rows))
        } catch (e: Exception) {
            Toast.makeText(requireActivity(), "Failed to save: ${e.message}", Toast.LENGTH_LONG).show()
            return
        }

        // Delete old file on rename
        if (!builtIn && name != planName) {
            val oldFile = File(File(requireActivity().filesDir, folder), StringUtils.join(planName, ".", ext))
            // Reached only after the new file has been written, so a failed save keeps the
            // original file.
            oldFile.delete()
        }

        // Cascade rename: update active plan name in config
        val isAssist = type == PlanType.ASSIST
        val currentConfig = ConfigHolder.get()
        val dtName = if (isAssist) currentConfig.assistPlanName else currentConfig.codeTableName
        // Fires when the renamed custom plan was the active one, or when the saved name is already
        // the active one; bumping the version then signals that the content changed.
        if ((!builtIn && planName == dtName) || name == dtName) {
            if (isAssist) {
                ConfigHolder.get().assistPlanName = name
                ConfigHolder.get().assistCodePlanVersion++
            } else {
                ConfigHolder.get().codeTableName = name
                ConfigHolder.get().codeTableVersion++
            }
            // The plan file is written and the config persisted only after the name and version
            // have been updated.
            PlanFileWriter.write(requireActivity(), "$name.txt", isAssist, { }, null)
            ConfigHolder.get().saveConfigToFile()
        }

        Toast.makeText(requireActivity(), getString(R.string.plan_saved), Toast.LENGTH_SHORT).show()
        // Leaves the editor only after a successful save; every failure path above stays on this
        // screen.
        Navigation.findNavController(this).navigateUp()
    }
}
