/*
 * Shows one settings page from the catalog as a single RecyclerView list of section headers, rows
 * and footers, and writes user edits back through a CatalogRowBinder. rebuildRows is the one path
 * from catalog to screen: it resolves strings, lets subclasses override the page, rebuilds the
 * binder, computes each row's state and diffs the new items into the adapter. Every edit callback
 * writes first and then calls refresh, which runs rebuildRows again. An optional highlight_row_id
 * argument makes the page scroll to one row after the first build and briefly tint it.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selritor.loginputandroid.R
import com.selritor.loginputandroid.ui.settings.catalog.CatalogRowBinder
import com.selritor.loginputandroid.ui.settings.catalog.CatalogStringRefs
import com.selritor.loginputandroid.ui.settings.catalog.SettingsCatalogRepository
import com.selritor.loginputandroid.ui.settings.catalog.SettingsPage
import com.selritor.loginputandroid.ui.settings.catalog.SettingsRow
import com.selritor.loginputandroid.util.PaidFeatureGuard

open class SettingsPageFragment : BaseFragment() {
    @JvmField var binding: SettingsPageBinding? = null

    private lateinit var rowAdapter: RowAdapter
    @JvmField var rowBinder: CatalogRowBinder? = null
    private var visibleRows: List<SettingsRow> = emptyList()

    @JvmField var highlightRowId: String? = null
    @JvmField var highlightScheduled: Boolean = false
    @JvmField var animator: ValueAnimator? = null

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        val inflatedRoot = inflater.inflate(R.layout.settings_page_fragment, container, false)
        // If inflation yields null, the failure is reported and null is returned, so no binding is
        // created; otherwise the root is cast, so the layout's root must be the RecyclerView
        // itself.
        val root = inflatedRoot ?: run {
            ErrorReporter.failMissing("rootView")
            return null
        }
        val bind = SettingsPageBinding(root as RecyclerView, root)
        binding = bind
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        highlightRowId = arguments?.getString("highlight_row_id")?.takeIf { it.isNotBlank() }
        // A blank id counts as no highlight. The fragment keeps its arguments across view
        // recreation, so removing the id once it is read stops a recreated view from highlighting
        // again.
        if (highlightRowId != null) {
            arguments?.remove("highlight_row_id")
        }

        // The adapter must exist before rebuildRows runs, because rebuildRows reads the lateinit
        // rowAdapter and would throw if it were unset.
        rowAdapter = RowAdapter(
            onSwitchChanged = { row, checked ->
                // The setting is written first, so the page's own hook sees the stored value.
                rowBinder?.writeSwitch(row, checked)
                onSwitchChanged(row, checked)
                refresh()
            },
            onSelectClicked = ::onSelectClicked,
            onSliderChanged = ::onSliderChanged,
            onSliderChangeFinished = ::onSliderChangeFinished,
            onSliderTrackingStarted = ::onSliderTrackingStarted,
            onGuardPaidFeature = { guardPaidFeature() },
            isSliderEnabled = { row -> isSliderEnabled(row) },
            getSliderSummary = { row -> sliderSummary(row) },
            adjustSliderValue = { row, value -> adjustSliderValue(row, value) }
        )
        val recycler = binding!!.recyclerView
        recycler.layoutManager = LinearLayoutManager(requireContext())
        // With no item animator, the change notifications that each refresh dispatches redraw rows
        // in place instead of cross-fading them.
        binding!!.recyclerView.itemAnimator = null
        bindAdapter(rowAdapter)
        // The guard keeps a single spacing decoration on the list; isSettingsGroupMember lets it
        // tell rows from headers and footers.
        if (binding!!.recyclerView.itemDecorationCount == 0) {
            binding!!.recyclerView.addItemDecoration(
                SettingsSpaceItemDecoration(requireContext(), ::isSettingsGroupMember)
            )
        }

        // Rows are built first, so onRowsRebuilt and the highlight lookup both see the current
        // items.
        rebuildRows()
        onRowsRebuilt()
        scheduleHighlight()
    }

    override fun onDestroyView() {
        // The animator is cancelled before the binding is dropped; its end listener still runs on
        // cancel and puts back the row's original background.
        animator?.cancel()
        animator = null
        super.onDestroyView()
        binding = null
    }

    // ----------------
    // Hooks
    // ----------------

    protected open fun bindAdapter(adapter: RowAdapter) {
        binding!!.recyclerView.adapter = adapter
    }

    /**
     * Receives the page after its string references are resolved; the returned page is what gets
     * flattened into rows and list items.
     */
    protected open fun applyPageOverrides(page: SettingsPage): SettingsPage = page

    protected open fun onRowsRebuilt() {}

    protected open fun onSwitchChanged(row: SettingsRow.Switch, checked: Boolean) {
        // default no-op
    }

    protected open fun onSliderTrackingStarted(row: SettingsRow.Slider) {
        // default no-op
    }

    protected open fun guardPaidFeature() {
        PaidFeatureGuard.guardOrPrompt(this)
    }

    /**
     * SettingsRow.Select：当前值不在选项中时选中的项，默认第 0 项。
     */
    protected open fun defaultSelectIndex(row: SettingsRow.Select, currentValue: String?): Int {
        return 0
    }

    /**
     * SettingsRow.Slider：展示前把原始 pref 值转成展示值。
     * 默认不做转换。
     */
    protected open fun mapSliderReadValue(row: SettingsRow.Slider, rawValue: Float): Float {
        return rawValue
    }

    /**
     * SettingsRow.Slider：写回前把展示值转回 pref 原始值。默认不做转换。
     */
    protected open fun mapSliderWriteValue(row: SettingsRow.Slider, displayedValue: Float): Float {
        return displayedValue
    }

    /**
     * SettingsRow.Slider：约束候选值。默认不做约束。
     */
    protected open fun adjustSliderValue(row: SettingsRow.Slider, candidate: Float): Float {
        return candidate
    }

    // ----------------
    // Internals
    // ----------------

    protected open val pageId: String
        get() = requireArguments().getString("page_id")
            ?: error("SettingsPageFragment requires page_id")

    private fun showSelectDialog(row: SettingsRow.Select) {
        val options = row.options
        if (options.isEmpty()) return
        val items = options.map { it.label }.toTypedArray()
        // The stored value is turned into a string to match option values: a Number is truncated
        // by toInt, so a stored 2.5f becomes "2", and a Boolean becomes "true" or "false"; a
        // missing value leaves current null.
        val current = (rowBinder?.readValue(row)?.let { raw ->
            when (raw) {
                is Number -> raw.toInt().toString()
                is Boolean -> raw.toString()
                else -> raw.toString()
            }
        })
        // When no option matches, indexOfFirst gives -1 and the subclass hook picks the
        // preselected item instead.
        val checked = options.indexOfFirst { it.value == current }
            .takeIf { it >= 0 }
            ?: defaultSelectIndex(row, current)

        AlertDialog.Builder(requireContext())
            .setTitle(row.title)
            .setSingleChoiceItems(items, checked) { d, which ->
                val b = rowBinder ?: return@setSingleChoiceItems
                val newValue = row.options.getOrNull(which)?.value ?: return@setSingleChoiceItems
                b.writeSelect(row, newValue)
                d.dismiss()
                refresh()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    protected open fun onSliderChanged(row: SettingsRow.Slider, value: Float) {
        // Both slider callbacks turn the shown value back into the stored value with
        // mapSliderWriteValue before writing, and do nothing when no binder could be built.
        val b = rowBinder ?: return
        val mapped = mapSliderWriteValue(row, value)
        b.writeSlider(row, mapped)
        refresh()
    }

    protected open fun onSliderChangeFinished(row: SettingsRow.Slider, value: Float) {
        val b = rowBinder ?: return
        val mapped = mapSliderWriteValue(row, value)
        b.writeSlider(row, mapped)
        refresh()
    }

    protected open fun onSelectClicked(row: SettingsRow) {
        if (row is SettingsRow.Select) {
            showSelectDialog(row)
        }
    }

    protected fun refresh() {
        // Edits can arrive after onDestroyView, for example from a dialog; with no binding there
        // is no list to rebuild.
        if (binding == null) return
        rebuildRows()
        scheduleHighlight()
    }

    protected open fun isSliderEnabled(row: SettingsRow.Slider): Boolean = false

    protected open fun sliderSummary(row: SettingsRow.Slider): String? = null

    private fun scheduleHighlight() {
        // Runs at most once per fragment instance: highlightScheduled is set here and never
        // cleared in this class, and the row id is cleared after the first attempt, whether or not
        // the row was found.
        val targetId = highlightRowId ?: return
        val b = binding ?: return
        if (highlightScheduled) return
        highlightScheduled = true
        val recycler = b.recyclerView
        recycler.post {
            val index = rowAdapter.findIndexByRowId(targetId)
            if (index >= 0) {
                val vh = recycler.findViewHolderForAdapterPosition(index)
                // If the row is off screen, the list scrolls to it and polls for its view holder
                // at about 50, 100, 150 and 200 ms; after four misses the highlight is dropped.
                if (vh == null) {
                    recycler.scrollToPosition(index)
                    var retry = 0
                    val recheck = object : Runnable {
                        override fun run() {
                            val vh2 = recycler.findViewHolderForAdapterPosition(index)
                            if (vh2 != null) {
                                highlightView(vh2.itemView)
                                return
                            }
                            retry++
                            if (retry < 4) recycler.postDelayed(this, 50L)
                        }
                    }
                    recycler.postDelayed(recheck, 50L)
                } else {
                    highlightView(vh.itemView)
                }
            }
            highlightRowId = null
        }
    }

    /** Briefly tints [view] so that the row the page was opened for stands out. */
    private fun highlightView(view: View) {
        animator?.cancel()
        val color = requireContext().getColor(R.color.settings_highlight)
        val original = view.background
        // Alpha steps from the highlight colour's own alpha down to 0 over 1.2 s, setting a plain
        // colour background each frame; at the end the original drawable, which may be null, is
        // put back.
        animator = ValueAnimator.ofInt(Color.alpha(color), 0).apply {
            duration = 1200L
            addUpdateListener { view.setBackgroundColor(ColorUtils.setAlphaComponent(color, it.animatedValue as Int)) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.background = original
                }
            })
            start()
        }
    }

    /** Whether the list item at [position] is a row (as opposed to a section header or footer). */
    private fun isSettingsGroupMember(position: Int): Boolean = rowAdapter.items.getOrNull(position) is RowItem

    /** Looks up a string resource by name; null when there is none. */
    private fun lookupCatalogString(key: String): String? {
        val resId = resources.getIdentifier(key, "string", requireContext().packageName)
        return if (resId != 0) getString(resId) else null
    }

    open fun rowStateFor(row: SettingsRow, baseState: RowState): RowState {
        if (row is SettingsRow.Slider) {
            // Only slider rows with a numeric stored value are mapped to a displayed value; a null
            // or non-numeric value passes through unchanged.
            val raw = (baseState.value as? Number)?.toFloat()
            if (raw != null) {
                return baseState.withValue(mapSliderReadValue(row, raw))
            }
        }
        return baseState
    }

    private fun rebuildRows() {
        val repo = SettingsCatalogRepository.get(requireContext())
        // A page id missing from the catalog is logged and shown as a placeholder page titled with
        // the id, so the fragment does not fail.
        val rawPage = repo.page(pageId) ?: run {
            Log.e("SettingsPage", "Unknown settings pageId='$pageId' (not in settings_catalog.json)")
            SettingsPage(id = pageId, title = pageId)
        }
        val page = applyPageOverrides(CatalogStringRefs.resolvePage(rawPage, ::lookupCatalogString))

        visibleRows = page.sections.flatMap { it.rows }

        // The binder is rebuilt on every rebuild; if its construction throws it becomes null, the
        // write callbacks become no-ops and every row gets the fallback state below.
        rowBinder = runCatching {
            CatalogRowBinder(
                manager = ConfigHolder.getConfigManager(),
                isSubscribed = { SubscriptionState.instance.isActive() },
                onPaywallRequired = { guardPaidFeature() }
            )
        }.getOrNull()

        setTitle(page.title)

        val adapter = rowAdapter
        val binder = rowBinder
        val states: Map<String, RowState> = if (binder != null) {
            // States are keyed by row id; if two rows share an id, associateBy keeps the later
            // row's state for both of them.
            visibleRows.associateBy({ it.id }, { rowStateFor(it, binder.stateFor(it, visibleRows)) })
        } else {
            emptyMap()
        }
        val newItems = buildList {
            for (section in page.sections) {
                // A row with no entry in states gets a fallback state holding a null value and
                // fixed flags.
                val rowsWithState = section.rows.map { row ->
                    row to (states[row.id] ?: RowState(row.id, row.binding, null, true, true, false))
                }
                val label = section.label
                val footer = section.footer
                // Each section adds an optional header, then its rows, then an optional footer;
                // blank labels and footers are skipped.
                addAll(buildList {
                    if (!label.isNullOrBlank()) add(SectionHeaderItem(label))
                    for ((row, state) in rowsWithState) add(RowItem(row, state))
                    if (!footer.isNullOrBlank()) add(SectionFooterItem(footer))
                })
            }
        }
        // 替换条目后按差异通知 adapter
        val adapterItems = adapter.items
        // adapter.items is changed in place, so the old contents are copied first; DiffUtil then
        // compares that snapshot with the new list and sends only the needed insert, remove, move
        // and change notifications.
        val oldItems = adapterItems.toList()
        adapterItems.clear()
        adapterItems.addAll(newItems)
        DiffUtil.calculateDiff(RowDiffCallback(oldItems, adapterItems))
            .dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
    }
}
