/*
 * Lists the boot-button plist files in the app's BootButtons folder under a section header and
 * marks the one named in the current configuration. When the folder has no files, a default file
 * built from BootButtonDefaults is written first, so the list normally holds at least one row. The
 * list is rebuilt when the view is created and again on every resume, so files added or removed
 * elsewhere show up on return. Two activity-result launchers pass their results to
 * BootButtonFileTask along with this fragment.
 */
package com.selritor.loginputandroid.ui.tab2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selritor.loginputandroid.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import unnamed.ActivityContext
import unnamed.BaseFragment
import unnamed.BootButtonFileTask
import unnamed.BootButtonHeaderRow
import unnamed.BootButtonRow
import unnamed.BootButtonSettingsAdapter
import unnamed.CodeTableHandler
import unnamed.ConfigHolder
import unnamed.ContentContract
import unnamed.ContractOfKind
import unnamed.BootButtonDefaults
import unnamed.ErrorReporter
import unnamed.MenuDispatcher
import unnamed.PlaceholderRow
import unnamed.PlistNode
import unnamed.PlistWriter
import unnamed.ResultLauncher
import unnamed.SwipeSettingsBinding

class BootButtonSettings : BaseFragment() {

    var binding: SwipeSettingsBinding? = null
    lateinit var adapter: BootButtonSettingsAdapter
    var pendingFileName: String? = null

    /**
     * The launchers are registered as field initializers because AndroidX requires registration
     * before the fragment is created, not in a view callback.
     */
    val pickVisualLauncher =
        registerForActivityResult(ContractOfKind(0), BootButtonFileTask(this, 0)) as ResultLauncher

    val getContentLauncher =
        registerForActivityResult(ContentContract("*/*"), BootButtonFileTask(this, 1)) as ResultLauncher

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val rootView =
            inflater.inflate(R.layout.fragment_tab2_key_swipe_settings, container, false)

        if (rootView != null) {
            val list = rootView as RecyclerView
            binding = SwipeSettingsBinding(list, 21, list)

            adapter =
                BootButtonSettingsAdapter(ActivityContext(2, this), CodeTableHandler(0, this))

            (binding!!.second as RecyclerView).apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = this@BootButtonSettings.adapter
            }

            requireActivity().addMenuProvider(MenuDispatcher(1, this), viewLifecycleOwner)

            reloadItems()

            return binding!!.first as RecyclerView
        }
        ErrorReporter.fail("rootView")
        return null
    }

    override fun onResume() {
        super.onResume()
        // onResume can run when no view exists or before the adapter is set, and reloadItems
        // touches the adapter, so both are checked first.
        if (binding != null && ::adapter.isInitialized) {
            reloadItems()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun listConfigFiles(): List<String> {
        val context = requireContext()
        val configDir = File(context.filesDir, "BootButtons")
        // A missing folder is created here and reported as empty, which makes reloadItems write
        // the default file.
        if (!configDir.exists()) {
            configDir.mkdirs()
            return emptyList()
        }
        // listFiles returns null if the folder cannot be read, and that case also yields an empty
        // list; names come back without the extension and sorted, e.g. "b.plist" and "a.plist"
        // become ["a", "b"].
        return configDir.listFiles()?.filter { file ->
            file.name.endsWith(".plist")
        }?.map { file -> file.name.removeSuffix(".plist") }?.sorted() ?: emptyList()
    }

    fun reloadItems() {
        val configFiles = listConfigFiles()
        val fileItems = configFiles.ifEmpty {
            createConfigFile("BootButtons")
            listConfigFiles()
        }
        // The stored name may carry the ".plist" suffix, so it is stripped to match the row names,
        // and an empty name becomes null so that no row is marked.
        val selectedName = ConfigHolder.current().bootButtonName.removeSuffix(".plist")
            .takeIf { it.isNotEmpty() }

        // The list is still empty here only if writing the default file did not produce one, and a
        // single placeholder row is shown instead.
        if (fileItems.isEmpty()) {
            adapter.items.clear()
            adapter.items.addAll(listOf(PlaceholderRow))
            adapter.selectedFileName = selectedName
            adapter.notifyDataSetChanged()
        } else {
            val newItems = buildList {
                add(BootButtonHeaderRow(getString(R.string.boot_button_section_configs)))
                fileItems.forEach { add(BootButtonRow(it)) }
            }
            adapter.items.clear()
            adapter.items.addAll(newItems)
            adapter.selectedFileName = selectedName
            adapter.notifyDataSetChanged()
        }
    }

    fun createConfigFile(name: String) {
        try {
            val context = requireContext()
            val configDir = File(context.filesDir, "BootButtons")
            if (!configDir.exists()) {
                configDir.mkdirs()
            }
            val configFileName = "${name}.plist"
            val configFile = File(configDir, configFileName)
            // An existing file is never overwritten and the call only reports it, but the message
            // is skipped for the default name when the folder lists no files.
            if (configFile.exists()) {
                // 默认配置文件且列表为空时不提示
                if (name != "BootButtons" || listConfigFiles().isNotEmpty()) {
                    Toast.makeText(context, getString(R.string.file_already_exists), Toast.LENGTH_SHORT).show()
                }
                return
            }
            val defaultData = BootButtonDefaults.map
            val outputStream = FileOutputStream(configFile)
            val plistNode = PlistNode.from(defaultData)
            PlistWriter.writePlist(plistNode, outputStream)
            outputStream.close()
        } catch (e: IOException) {
            Toast.makeText(requireContext(), "failed to create", Toast.LENGTH_SHORT).show()
        }
    }
}
