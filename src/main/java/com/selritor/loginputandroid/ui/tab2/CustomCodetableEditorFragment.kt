/*
 * Adds or edits one entry of the custom code table. The view needs a save button and three text
 * fields for code, table and weight; each is looked up in turn, and a missing one is reported by
 * its resource name. When the arguments carry a non-empty code and table, the fragment is in edit
 * mode: it keeps the entry in editingEntry, sets hasEntry and fills the fields. Saving is left to
 * the listener attached to the button.
 */
package com.selritor.loginputandroid.ui.tab2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.selritor.loginputandroid.R
import java.util.EnumSet
import unnamed.BaseFragment
import unnamed.CandidateSource
import unnamed.CloudRecordBinding
import unnamed.CodeTableEntry
import unnamed.CodetableDbHelper
import unnamed.ErrorReporter
import unnamed.IntClickListener
import unnamed.ChildViewFinder

class CustomCodetableEditorFragment : BaseFragment() {

    @JvmField var binding: CloudRecordBinding? = null
    /**
     * Opened on "custom.db" at version 1, the same name and version that CustomCodetableSettings
     * uses, so both screens work on the same entries.
     */
    lateinit var dbHelper: CodetableDbHelper
    @JvmField var editingEntry: CodeTableEntry? = null
    /**
     * True only when the arguments carried a usable entry, and stays false when a new entry is
     * being added.
     */
    @JvmField var hasEntry = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_tab2_custom_codetable_editor,
            container,
            false
        )
        var missingId = R.id.btn_save
        val btnSave = ChildViewFinder.findChildView(view, R.id.btn_save) as MaterialButton?
        if (btnSave != null) {
            missingId = R.id.et_code
            val etCode = ChildViewFinder.findChildView(view, R.id.et_code) as TextInputEditText?
            if (etCode != null) {
                missingId = R.id.et_table
                val etTable = ChildViewFinder.findChildView(view, R.id.et_table) as TextInputEditText?
                if (etTable != null) {
                    missingId = R.id.et_weight
                    val etWeight = ChildViewFinder.findChildView(view, R.id.et_weight) as TextInputEditText?
                    if (etWeight != null) {
                        binding = CloudRecordBinding(view as ScrollView, btnSave, etCode, etTable, etWeight, 3)

                        // 初始化数据库
                        dbHelper = CodetableDbHelper(requireContext(), "custom.db", null, 1)

                        // 检查是否是编辑模式
                        val args = arguments
                        // With no arguments, or with code or table absent or empty, the fields
                        // stay blank.
                        if (args != null) {
                            val code = args.getString("code")
                            val table = args.getString("table")
                            // A missing weight reads as 0.
                            val weight = args.getInt("weight", 0)

                            if (!code.isNullOrEmpty() && !table.isNullOrEmpty()) {
                                hasEntry = true
                                // The entry is rebuilt from the arguments with a false flag and
                                // the CUSTOM source only, and its weight is shown as text, e.g. 5
                                // becomes "5".
                                editingEntry = CodeTableEntry(
                                    code,
                                    table,
                                    weight,
                                    false,
                                    EnumSet.of(CandidateSource.CUSTOM)
                                )

                                (binding!!.third as TextInputEditText).setText(editingEntry!!.code)
                                (binding!!.fourth as TextInputEditText).setText(editingEntry!!.table)
                                (binding!!.fifth as TextInputEditText).setText(editingEntry!!.weight.toString())
                            }
                        }

                        (binding!!.second as MaterialButton).setOnClickListener(IntClickListener(4, this))

                        return binding!!.first as ScrollView
                    }
                }
            }
        }
        // Reached only when a lookup fails, and missingId then names that view.
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
