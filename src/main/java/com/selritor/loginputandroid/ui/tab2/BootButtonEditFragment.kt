/*
 * Edits one boot-button configuration. The fragment takes a file name from its arguments, reads
 * that plist from the app's BootButtons folder, turns it into a sorted list of entries and shows
 * them in a RecyclerView. The items list is owned here and handed to the adapter, so loading fills
 * that same list in place and then tells the adapter to redraw. A missing or unreadable file shows
 * a short message and pops the back stack, while the menu and the save button are wired to helper
 * listeners built with this fragment.
 */
package com.selritor.loginputandroid.ui.tab2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.selritor.loginputandroid.R
import java.io.File
import unnamed.ActivityContext
import unnamed.BaseFragment
import unnamed.BootButtonEditAdapter
import unnamed.BootButtonEntry
import unnamed.ErrorReporter
import unnamed.IntClickListener
import unnamed.MenuDispatcher
import unnamed.Navigation
import unnamed.StateSlot
import unnamed.ChildViewFinder
import unnamed.readPlist

class BootButtonEditFragment : BaseFragment() {

    /**
     * Holds the inflated views while the view exists and is cleared in onDestroyView, so no view
     * is kept after that.
     */
    var binding: StateSlot? = null
    lateinit var adapter: BootButtonEditAdapter
    /**
     * The adapter holds this same list by reference, so it must be changed in place rather than
     * replaced.
     */
    val items = mutableListOf<BootButtonEntry>()
    lateinit var fileName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fileName = arguments?.getString("fileName") ?: ""
        // An absent or empty "fileName" argument leaves nothing to edit, so the screen leaves
        // through the navigation controller.
        if (fileName.isEmpty()) {
            Navigation.findNavController(this).popBackStack()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val view = inflater.inflate(R.layout.fragment_tab2_key_swipe_edit, container, false)
        // missingId is moved forward before each lookup, so the error below names the first view
        // that was not found.
        var missingId = R.id.btnSave
        val btnSave = ChildViewFinder.findChildView(view, R.id.btnSave) as MaterialButton?
        if (btnSave != null) {
            missingId = R.id.rvBootButtonEdit
            val rvBootButtonEdit = ChildViewFinder.findChildView(view, R.id.rvBootButtonEdit) as RecyclerView?
            if (rvBootButtonEdit != null) {
                binding = StateSlot(view as LinearLayout, btnSave, rvBootButtonEdit, 17)

                adapter = BootButtonEditAdapter(
                    items,
                    ActivityContext(1, this@BootButtonEditFragment)
                )

                (binding!!.third as RecyclerView).apply {
                    layoutManager = LinearLayoutManager(requireContext())
                    adapter = this@BootButtonEditFragment.adapter
                }

                requireActivity().addMenuProvider(MenuDispatcher(0, this), viewLifecycleOwner)
                try {
                    val configDir = File(requireContext().filesDir, "BootButtons")
                    val configFile = File(configDir, "$fileName.plist")

                    if (configFile.exists()) {
                        val root = configFile.readPlist()
                        items.clear()
                        // Keys starting with "prefix-" hold hint maps for other keys and are not
                        // entries of their own; the rest are sorted so the row order does not
                        // depend on map order.
                        val keys = root.keys.filter { !it.startsWith("prefix-") }.sorted()
                        for (key in keys) {
                            val display = root[key] as? String ?: ""
                            val prefixKey = "prefix-$key"
                            // Example: root {"a":"A","prefix-a":{"x":1}} gives entry
                            // ("a","A",{"x":"1"}); a key without a prefix map gets an empty
                            // mutable map, and a non-string value shows as "".
                            val prefixHints = (root[prefixKey] as? Map<*, *>)?.entries?.associate { entry ->
                                entry.key.toString() to entry.value.toString()
                            }?.toMutableMap() ?: mutableMapOf()
                            items.add(BootButtonEntry(key, display, prefixHints))
                        }
                        adapter.notifyDataSetChanged()
                    } else {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.file_not_found),
                            Toast.LENGTH_SHORT
                        ).show()
                        parentFragmentManager.popBackStack()
                    }
                } catch (e: Exception) {
                    // Any failure while reading or parsing leaves the screen just as a missing
                    // file does, but with its own message.
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.failed_to_load_config),
                        Toast.LENGTH_SHORT
                    ).show()
                    parentFragmentManager.popBackStack()
                }

                (binding!!.second as MaterialButton).setOnClickListener(IntClickListener(0, this))
                return binding!!.first as LinearLayout
            }
        }
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
