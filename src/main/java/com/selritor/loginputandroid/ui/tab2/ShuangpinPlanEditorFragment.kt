/*
 * Edits a Shuangpin plan: each keyboard key has an initial (Sheng) value and a final (Yun) value,
 * and the plan also holds free-form special rules. onCreate reads the plan name argument.
 * onCreateView looks up the views, fills the three row lists and binds their adapters, then
 * loadPlan overwrites the row values from a built-in asset or from the user's plist file. The save
 * button calls savePlan, which checks the name, writes a version 2.0 plist from the adapters,
 * deletes the old file on a rename, updates the configured plan name where needed and pops back.
 * The row lists are fragment fields shared by the adapters, the loader and the saver, so loadPlan
 * must run after the adapters exist.
 */
package com.selritor.loginputandroid.ui.tab2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.selritor.loginputandroid.R
import com.selritor.loginputandroid.databinding.FragmentTab2ShuangpinPlanEditorBinding
import java.io.File
import java.io.FileOutputStream
import unnamed.BaseFragment
import unnamed.ConfigHolder
import unnamed.CoroutineSupport
import unnamed.DictionaryResource
import unnamed.ErrorReporter
import unnamed.InputSchemeStore
import unnamed.KeyItem
import unnamed.SettingsRowAdapter
import unnamed.Navigation
import unnamed.PlanFileLocator
import unnamed.PlanSource
import unnamed.PlistNode
import unnamed.SpecialRule
import unnamed.SpecialRuleAdapter
import unnamed.TextStreamWriter
import unnamed.ChildViewFinder

class ShuangpinPlanEditorFragment : BaseFragment() {
    companion object {
        /**
         * Twenty-seven keys in keyboard order, with ";" standing in one slot; one Sheng row is
         * made per key, and each row's key is the lookup into the plan's Sheng map.
         */
        private val SHENG_KEYS = listOf("q", "w", "e", "r", "t", "y", "u", "i", "o", "p", "a", "s", "d", "f", "g", "h", "j", "k", "l", ";", "z", "x", "c", "v", "b", "n", "m")
        /** The Sheng keys, for callers outside the editor. */
        @JvmField
        val shengKeys: List<String> = SHENG_KEYS
        /**
         * Same key list for the Yun rows; a loaded value is found by the row key in the Yun map.
         */
        private val YUN_KEYS = listOf("q", "w", "e", "r", "t", "y", "u", "i", "o", "p", "a", "s", "d", "f", "g", "h", "j", "k", "l", ";", "z", "x", "c", "v", "b", "n", "m")
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter's !! throws outside
     * that window.
     */
    private var _binding: FragmentTab2ShuangpinPlanEditorBinding? = null
    private val binding get() = _binding!!
    private lateinit var shengAdapter: SettingsRowAdapter
    private lateinit var yunAdapter: SettingsRowAdapter
    private lateinit var specialAdapter: SpecialRuleAdapter

    private val shengItems = mutableListOf<KeyItem>()
    private val yunItems = mutableListOf<KeyItem>()
    private val specialItems = mutableListOf<SpecialRule>()

    /**
     * Taken from the "planName" argument; null means a new plan, so nothing is loaded and the
     * first save counts as a new name.
     */
    private var planName: String? = null
    /**
     * Set by loadPlan; a built-in plan's source is never written, so saving one always goes to a
     * user file.
     */
    private var isBuiltIn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        planName = arguments?.getString("planName")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val root = inflater.inflate(R.layout.fragment_tab2_shuangpin_plan_editor, container, false)
        val btnAddSpecialRule = ChildViewFinder.findChildView(root, R.id.btnAddSpecialRule) as MaterialButton?
        val btnSave = ChildViewFinder.findChildView(root, R.id.btnSave) as MaterialButton?
        val cardBuiltinInfo = ChildViewFinder.findChildView(root, R.id.cardBuiltinInfo) as MaterialCardView?
        val etPlanName = ChildViewFinder.findChildView(root, R.id.etPlanName) as TextInputEditText?
        val rvSheng = ChildViewFinder.findChildView(root, R.id.rvSheng) as RecyclerView?
        val rvSpecial = ChildViewFinder.findChildView(root, R.id.rvSpecial) as RecyclerView?
        val rvYun = ChildViewFinder.findChildView(root, R.id.rvYun) as RecyclerView?
        val tvBuiltinInfo = ChildViewFinder.findChildView(root, R.id.tvBuiltinInfo) as TextView?
        if (btnAddSpecialRule == null || btnSave == null || cardBuiltinInfo == null || etPlanName == null ||
            rvSheng == null || rvSpecial == null || rvYun == null || tvBuiltinInfo == null
        ) {
            // Report the first view missing from the layout
            val missingId = when {
                btnAddSpecialRule == null -> R.id.btnAddSpecialRule
                btnSave == null -> R.id.btnSave
                cardBuiltinInfo == null -> R.id.cardBuiltinInfo
                etPlanName == null -> R.id.etPlanName
                rvSheng == null -> R.id.rvSheng
                rvSpecial == null -> R.id.rvSpecial
                rvYun == null -> R.id.rvYun
                else -> R.id.tvBuiltinInfo
            }
            // Returns null after reporting, so no binding is made and no listeners are attached.
            ErrorReporter.fail("Missing required view with ID: " + root.resources.getResourceName(missingId))
            return null
        }
        _binding = FragmentTab2ShuangpinPlanEditorBinding(root as LinearLayout, btnAddSpecialRule, btnSave, cardBuiltinInfo, etPlanName, rvSheng, rvSpecial, rvYun)

        // Rows are appended; the lists live in the fragment, so they are cleared first or
        // recreating the view would duplicate rows.
        shengItems.clear()
        yunItems.clear()
        specialItems.clear()
        for (key in SHENG_KEYS) { shengItems.add(KeyItem(key)) }
        for (key in YUN_KEYS) { yunItems.add(KeyItem(key)) }

        shengAdapter = SettingsRowAdapter(1, shengItems)
        yunAdapter = SettingsRowAdapter(1, yunItems)
        // Delete callback: an index outside the list is ignored; otherwise only that row is
        // removed and announced to the adapter.
        specialAdapter = SpecialRuleAdapter(specialItems) { idx ->
            if (idx in specialItems.indices) {
                specialItems.removeAt(idx)
                specialAdapter.notifyItemRemoved(idx)
            }
        }

        binding.rvSheng.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSheng.adapter = shengAdapter
        binding.rvSheng.isNestedScrollingEnabled = false

        binding.rvYun.layoutManager = LinearLayoutManager(requireContext())
        binding.rvYun.adapter = yunAdapter
        binding.rvYun.isNestedScrollingEnabled = false

        binding.rvSpecial.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSpecial.adapter = specialAdapter
        binding.rvSpecial.isNestedScrollingEnabled = false

        // Loading runs after the adapters are bound, because loadPlan writes into their lists and
        // notifies them.
        if (planName != null) {
            loadPlan(planName!!)
        }

        // The name is trimmed, and null text becomes "", which savePlan rejects.
        binding.btnSave.setOnClickListener { savePlan(binding.etPlanName.text?.toString()?.trim() ?: "") }
        binding.btnAddSpecialRule.setOnClickListener {
            // A new rule starts with an empty key; rules with an empty key are dropped on save.
            specialItems.add(SpecialRule("", ""))
            specialAdapter.notifyItemInserted(specialItems.size - 1)
        }

        return binding.root
    }

    private fun loadPlan(name: String) {
        val store = InputSchemeStore(requireContext().filesDir)
        val scheme = store.findScheme(DictionaryResource.SHUANGPIN, name)
        // An unknown name gives a null scheme and is handled as a user plan.
        isBuiltIn = scheme?.origin == PlanSource.BUILT_IN

        if (isBuiltIn) {
            binding.cardBuiltinInfo.visibility = View.VISIBLE
        }

        // Built-in plans come from the app's assets and user plans from filesDir/ShuangpinPlan; a
        // missing user file ends loading, leaving the rows empty and the name field unfilled.
        val plistData = if (isBuiltIn) {
            CoroutineSupport.readAsset(requireContext(), "ShuangpinPlan/$name.plist")
        } else {
            val file = File(File(requireContext().filesDir, "ShuangpinPlan"), "$name.plist")
            if (!file.exists()) return
            CoroutineSupport.readFile(file)
        }

        binding.etPlanName.setText(name)

        val version = plistData["Version"] as? String
        val shengMap: Map<Any?, Any?>
        val yunMap: Map<Any?, Any?>
        val specialMap: Map<Any?, Any?>

        // Version "2.0" holds three sub-maps; each value is turned into a string so the later as?
        // String lookups match.
        if (version == "2.0") {
            shengMap = (plistData["Sheng"] as? Map<*, *>)?.mapValues { it.value.toString() } ?: emptyMap<Any?, Any?>()
            yunMap = (plistData["Yun"] as? Map<*, *>)?.mapValues { it.value.toString() } ?: emptyMap<Any?, Any?>()
            specialMap = (plistData["Special"] as? Map<*, *>)?.mapValues { it.value.toString() } ?: emptyMap<Any?, Any?>()
        } else {
            // Without a version the whole plist is a flat map, read as special rules
            shengMap = emptyMap<Any?, Any?>()
            yunMap = emptyMap<Any?, Any?>()
            // Example: a plist {"a":"b"} with no Version gives one special rule a→b and leaves
            // every Sheng and Yun row empty.
            specialMap = plistData.mapValues { it.value.toString() }
        }

        // Every row is reset, and a key absent from the map gets "", so no earlier value survives.
        for (item in shengItems) {
            item.value = shengMap[item.key] as? String ?: ""
        }
        shengAdapter.notifyDataSetChanged()

        for (item in yunItems) {
            item.value = yunMap[item.key] as? String ?: ""
        }
        yunAdapter.notifyDataSetChanged()

        // Rules are appended to specialItems, which onCreateView emptied.
        for ((k, v) in specialMap) {
            specialItems.add(SpecialRule(k as String, v as String))
        }
        specialAdapter.reload()
    }

    private fun savePlan(name: String) {
        // Each check shows a toast and returns before any file is touched.
        if (name.isEmpty()) {
            Toast.makeText(requireContext(), getString(R.string.plan_name_empty), Toast.LENGTH_SHORT).show()
            return
        }
        // Names containing "/", "\" or ":", or ending in "_rev", are refused.
        if (name.contains("/") || name.contains("\\") || name.contains(":") || name.endsWith("_rev")) {
            Toast.makeText(requireContext(), getString(R.string.plan_name_invalid_chars), Toast.LENGTH_SHORT).show()
            return
        }

        // A saved plan can't take a built-in name, even when the plan being edited is built-in.
        val builtInNames = InputSchemeStore.getBuiltInNames(DictionaryResource.SHUANGPIN)
        if (builtInNames.contains(name)) {
            Toast.makeText(requireContext(), getString(R.string.plan_name_builtin_conflict), Toast.LENGTH_SHORT).show()
            return
        }

        // The duplicate check runs only when a different file will be written: any save of a
        // built-in plan, or a user plan under a new name. A new plan (planName null) counts as a
        // rename, so an existing file with that name blocks it; re-saving under the same name
        // overwrites.
        val isRenameOperation = !isBuiltIn && name != planName
        val isNewCopyForBuiltIn = isBuiltIn
        if (isNewCopyForBuiltIn || isRenameOperation) {
            val targetFile = File(File(requireContext().filesDir, "ShuangpinPlan"), "$name.plist")
            if (targetFile.exists()) {
                Toast.makeText(requireContext(), getString(R.string.plan_name_duplicate), Toast.LENGTH_SHORT).show()
                return
            }
        }

        // Special keeps only rules with a non-empty key; if two rules share a key, the later one
        // wins in associate.
        val planMap = mapOf(
            "Version" to "2.0",
            "Sheng" to shengAdapter.toPrefixMap(),
            "Yun" to yunAdapter.toPrefixMap(),
            "Special" to specialAdapter.items.filter { it.key.isNotEmpty() }.associate { it.key to it.value }
        )

        val dir = File(requireContext().filesDir, "ShuangpinPlan")
        // Creates the ShuangpinPlan folder if it is absent before the plan file is opened.
        if (!dir.exists()) dir.mkdirs()
        val planFile = PlanFileLocator.planFile(requireContext().filesDir, DictionaryResource.SHUANGPIN, name)
        // On a write failure the message is shown and the method returns, so the old file is not
        // deleted and the config is unchanged.
        try {
            val stream = FileOutputStream(planFile)
            TextStreamWriter.write(PlistNode.serialize(planMap), stream)
            stream.close()
        } catch (e: Exception) {
            Toast.makeText(requireContext(), "Failed to save: ${e.message}", Toast.LENGTH_LONG).show()
            return
        }

        // The old file is deleted only after the new one was written, so a failed save never loses
        // both.
        if (!isBuiltIn && planName != null && planName != name) {
            PlanFileLocator.planFile(requireContext().filesDir, DictionaryResource.SHUANGPIN, planName!!).delete()
        }

        val config = ConfigHolder.get()
        val prevPlanName = config.inputPlanName
        // Example: renaming the active user plan "a" to "b" gives planName "a" equal to
        // prevPlanName, so the config switches to "b". A new plan also becomes the active plan.
        if (!isBuiltIn && (planName == null || planName == prevPlanName)) {
            config.inputPlanName = name
            config.saveConfigToFile()
            Toast.makeText(requireContext(), getString(R.string.plan_saved), Toast.LENGTH_SHORT).show()
            Navigation.findNavController(this).popBackStack()
            return
        }

        // Otherwise the config is written only when the saved name already equals the active name.
        if (name == prevPlanName) {
            config.inputPlanName = name
            config.saveConfigToFile()
        }
        Toast.makeText(requireContext(), getString(R.string.plan_saved), Toast.LENGTH_SHORT).show()
        Navigation.findNavController(this).popBackStack()
    }

    /** Saves the plan under [name], as the save button does. */
    fun savePlanAs(name: String) = savePlan(name)

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so it is not held after the view is destroyed.
        _binding = null
    }
}
