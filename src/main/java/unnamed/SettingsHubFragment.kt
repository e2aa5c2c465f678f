/*
 * Shows one settings hub as a list of tappable rows and filters it live from a search box. The
 * view binding exists only between onCreateView and onDestroyView. loadCatalog fills the shared
 * state (catalog, searchIndex, rowsById, rows) and renders the top level. Each text change either
 * restores those rows or renders matches from SettingsSearchIndex. Every tap ends in
 * openDestination, which maps a destination key to a navigation target and passes optional
 * arguments.
 */
package unnamed

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.selritor.loginputandroid.R
import com.selritor.loginputandroid.cloud.CloudRecordType
import com.selritor.loginputandroid.databinding.SettingsHubFragmentBinding
import com.selritor.loginputandroid.ui.settings.catalog.CatalogStringRefs
import com.selritor.loginputandroid.ui.settings.catalog.SettingsCatalog
import com.selritor.loginputandroid.ui.settings.catalog.SettingsCatalogRepository
import com.selritor.loginputandroid.ui.settings.catalog.SettingsHub
import com.selritor.loginputandroid.ui.settings.catalog.SettingsHubRow

/**
 * Shared hub screen: shows the hub's rows at top level and searches the hub's rows
 * together with the rows of the pages those rows lead to.
 */
open class SettingsHubFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; methods that dereference it with !! assume
     * the view exists, and refreshSearch is the only entry that checks for null first.
     */
    private var binding: SettingsHubFragmentBinding? = null

    /**
     * Both come from the last loadCatalog call; search rebuilds the index from these if it is ever
     * null.
     */
    private var catalog: SettingsCatalog? = null
    private var searchIndex: SettingsSearchIndex? = null
    /**
     * Keyed by row id of the adjusted hub; associateBy keeps the last row for a duplicated id.
     * Page search results use it to find their parent row's title and icon.
     */
    private var rowsById: Map<String, SettingsHubRow> = emptyMap()

    /**
     * An optional SectionHeader followed by one HubRowItem per hub row; redisplayed whenever the
     * query becomes empty.
     */
    private var rows: List<ListEntry> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned root itself.
        binding = SettingsHubFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding!!

        binding.settingsHubTitle.setText(getTitleText())
        // The hint is built from the same title as the header, so overriding getTitleText changes
        // both.
        binding.settingsHubSearch.hint = getString(
            R.string.settings_hub_search_in_tab,
            getTitleText(),
        )

        val layout = binding.settingsHubGroup
        // Clips the row group's children to its background outline, so rows stay inside the
        // background's shape.
        layout.outlineProvider = ViewOutlineProvider.BACKGROUND
        layout.clipToOutline = true

        val searchInput = binding.settingsHubSearch
        val clearButton = binding.settingsHubSearchClear
        // Clearing the text fires the text listener below, which hides this button and restores
        // the top-level rows.
        clearButton.setOnClickListener {
            searchInput.setText("")
        }
        // Runs on every edit; a null or empty text is passed as "" so search shows the unfiltered
        // rows.
        searchInput.addTextChangedListener { s ->
            val hasText = !s.isNullOrEmpty()
            clearButton.visibility = if (hasText) View.VISIBLE else View.GONE
            search(s?.toString() ?: "")
        }

        // Runs after the listeners are attached; it renders the rows and hides the empty-search
        // message.
        loadCatalog()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Override to adjust hub rows before display. */
    protected open fun adjustHub(hub: SettingsHub): SettingsHub = hub

    /**
     * Throws IllegalStateException when the fragment was created without a hub_id argument.
     */
    protected open fun getHubId(): String =
        requireArguments().getString("hub_id") ?: error("SettingsHubFragment requires hub_id")

    /**
     * Falls back to the generic menu_pref string when no hub_title argument was supplied.
     */
    protected open fun getTitleText(): CharSequence =
        requireArguments().getCharSequence("hub_title") ?: getString(R.string.menu_pref)

    /**
     * loadCatalog always renders the unfiltered rows, so a non-empty query still in the box is
     * searched again afterwards to keep the results on screen.
     */
    fun refreshSearch() {
        if (binding == null) return
        loadCatalog()
        val query = binding!!.settingsHubSearch.text?.toString().orEmpty()
        if (query.isNotEmpty()) search(query)
    }

    /**
     * Load catalog, search index, and top-level rows.
     */
    private fun loadCatalog() {
        val ctx = requireContext()
        val loaded = SettingsCatalogRepository.get(ctx)
        catalog = loaded
        searchIndex = SettingsSearchIndex(loaded)
        // An id the catalog does not know yields an empty SettingsHub with that id; adjustHub is
        // applied in both cases.
        val hub = adjustHub(loaded.hub(getHubId()) ?: SettingsHub(getHubId()))

        rowsById = hub.rows.associateBy { it.id }

        rows = buildList {
            val sectionLabel = hub.sectionLabel
            if (!sectionLabel.isNullOrBlank()) {
                add(SectionHeader(sectionLabel))
            }
            // The flag is true only for an entitlement of exactly "pro".
            hub.rows.forEach { r ->
                add(HubRowItem(r, r.entitlement == "pro"))
            }
        }
        showRows(rows)
        // Resets any "no results" message left from an earlier search.
        updateEmptyState("", showingSearchEmpty = false)
    }

    /**
     * When showingSearchEmpty is true, the message is formatted with the trimmed query, e.g.
     * "wifi" for the input " wifi ".
     */
    private fun updateEmptyState(query: String, showingSearchEmpty: Boolean) {
        val b = binding!!
        if (!showingSearchEmpty) {
            b.settingsHubSearchEmpty.visibility = View.GONE
            return
        }
        b.settingsHubSearchEmpty.visibility = View.VISIBLE
        b.settingsHubSearchEmpty.text = getString(R.string.settings_hub_search_empty, query)
    }

    /** Search queries the catalog's hub and its pages, not the adjusted top level. */
    private fun search(query: String) {
        // Whitespace-only input such as "   " trims to empty and is treated like a cleared box.
        val q = query.trim()
        if (q.isEmpty()) {
            showRows(rows)
            updateEmptyState("", showingSearchEmpty = false)
            return
        }
        val index = searchIndex ?: SettingsSearchIndex(catalog ?: SettingsCatalogRepository.get(requireContext())).also { searchIndex = it }
        // Matches come from the hub id's catalog data, so rows removed by adjustHub can still
        // appear here.
        val results = index.search(getHubId(), q)
        val b = binding!!
        val sectionLabel = b.settingsHubSectionLabel
        val layout = b.settingsHubGroup
        // Old rows or results are removed before anything new is added, so repeated calls never
        // stack views.
        layout.removeAllViews()

        // With no matches, both the label and the group are hidden; updateEmptyState at the end
        // shows the message instead.
        if (results.isEmpty()) {
            sectionLabel.visibility = View.GONE
            layout.visibility = View.GONE
        } else {
            sectionLabel.visibility = View.VISIBLE
            sectionLabel.text = getString(R.string.settings_hub_search_results)
            layout.visibility = View.VISIBLE
            val inf = layoutInflater

            results.forEach { r ->
                val itemView = inf.inflate(R.layout.settings_hub_row, layout, false)
                when (r) {
                    is HubRowResult -> bindRow(itemView, HubRowItem(r.row, r.row.entitlement == "pro"))
                    is PageRowResult -> {
                        val title = itemView.findViewById<TextView>(R.id.settings_hub_row_title)
                        val subtitle = itemView.findViewById<TextView>(R.id.settings_hub_row_subtitle)
                        val proTag = itemView.findViewById<TextView>(R.id.settings_hub_row_pro_chip)
                        val value = itemView.findViewById<TextView>(R.id.settings_hub_row_value)

                        val iconView = itemView.findViewById<ImageView>(R.id.settings_hub_row_icon)
                        val iconHolder = iconView.parent as? View
                        val chevron = itemView.findViewById<ImageView>(R.id.settings_hub_row_chevron)
                        val hubRowId = r.hubRowId
                        val titleLabel = resolve(r.title)
                        // Null when the parent row is not in the adjusted hub; listOfNotNull then
                        // drops it from the subtitle.
                        val parentRowTitle = rowsById[hubRowId]?.title?.let { resolve(it) }
                        val sectionSubtitle = r.subtitle?.let { resolve(it) }
                        // Joins the parent title and section subtitle, e.g. "Display" and "Theme"
                        // give "Display · Theme"; with only one, that text is shown alone.
                        val subtitleLine = listOfNotNull(parentRowTitle, sectionSubtitle)
                            .joinToString(" · ")
                        title.text = titleLabel
                        if (subtitleLine.isBlank()) {
                            subtitle.visibility = View.GONE
                        } else {
                            subtitle.visibility = View.VISIBLE
                            subtitle.text = subtitleLine
                        }
                        // Page matches never show the pro chip or a value, only the chevron.
                        proTag.visibility = View.GONE
                        value.visibility = View.GONE
                        chevron.visibility = View.VISIBLE
                        val parentRow = rowsById[hubRowId]
                        // Icon and tone are borrowed from the parent hub row; without one, the
                        // default tone is used and the icon is cleared.
                        applyIcon(iconView, iconHolder, parentRow?.icon, parentRow?.tone)
                        // Unlike hub rows, page matches skip onRowSelected and pass the page row's
                        // id, which openDestination sends as highlight_row_id.
                        itemView.setOnClickListener {
                            openDestination(r.destination, rowsById[hubRowId], r.rowId)
                        }
                    }
                }
                layout.addView(itemView)
            }
        }
        updateEmptyState(q, results.isEmpty())
    }

    private fun showRows(flat: List<ListEntry>) {
        val b = binding!!
        val sectionLabel = b.settingsHubSectionLabel
        val layout = b.settingsHubGroup
        layout.removeAllViews()

        // Only the label of the last SectionHeader is used; all other entries except HubRowItem
        // are ignored.
        val sectionText = flat
            .filterIsInstance<SectionHeader>()
            .lastOrNull()
            ?.label
        val visible = flat.filterIsInstance<HubRowItem>()

        if (sectionText.isNullOrBlank()) {
            sectionLabel.visibility = View.GONE
        } else {
            sectionLabel.visibility = View.VISIBLE
            sectionLabel.text = resolve(sectionText)
        }

        // With no rows the group is hidden, but the section label may still be shown.
        if (visible.isEmpty()) {
            layout.visibility = View.GONE
            return
        }

        layout.visibility = View.VISIBLE
        val inf = layoutInflater
        visible.forEach { item ->
            val row = inf.inflate(R.layout.settings_hub_row, layout, false)
            bindRow(row, item)
            layout.addView(row)
        }
    }

    private fun bindRow(view: View, item: HubRowItem) {
        val r = item.row
        val id = r.id
        val title = r.title
        val subtitle = r.subtitle
        val icon = r.icon
        val tone = r.tone
        val value = r.value
        val destination = r.destination
        // The pro chip follows the row's own entitlement field, compared with "pro".
        val isPro = r.entitlement == "pro"
        val titleView = view.findViewById<TextView>(R.id.settings_hub_row_title)
        val subtitleView = view.findViewById<TextView>(R.id.settings_hub_row_subtitle)
        val proTag = view.findViewById<TextView>(R.id.settings_hub_row_pro_chip)
        val valueView = view.findViewById<TextView>(R.id.settings_hub_row_value)
        val iconView = view.findViewById<ImageView>(R.id.settings_hub_row_icon)
        val iconHolder = iconView.parent as? View
        val chevron = view.findViewById<ImageView>(R.id.settings_hub_row_chevron)

        titleView.text = resolve(title)
        if (subtitle.isNullOrBlank()) {
            subtitleView.visibility = View.GONE
        } else {
            subtitleView.visibility = View.VISIBLE
            subtitleView.text = resolve(subtitle)
        }
        proTag.visibility = if (isPro) View.VISIBLE else View.GONE
        if (value.isNullOrBlank()) {
            valueView.visibility = View.GONE
        } else {
            valueView.visibility = View.VISIBLE
            valueView.text = resolve(value)
        }
        chevron.visibility = View.VISIBLE

        applyIcon(iconView, iconHolder, icon, tone)

        // onRowSelected runs before navigation, so subclasses see the tap even when
        // openDestination navigates nowhere.
        view.setOnClickListener {
            onRowSelected(id, r)
            openDestination(destination, r, id)
        }
    }

    private fun applyIcon(icon: ImageView, holder: View?, iconName: String?, tone: String?) {
        // The tone sets the holder's background even when no icon is drawn.
        val tonePresentation = SettingsRowTone.forKey(tone)
        holder?.setBackgroundResource(tonePresentation.backgroundRes)

        // A blank icon name clears both the drawable and its tint, so a recycled or reused view
        // shows no stale icon.
        if (iconName.isNullOrBlank()) {
            icon.setImageDrawable(null)
            icon.imageTintList = null
            return
        }

        // getIdentifier returns 0 for an unknown name, which selects the menu_pref drawable as a
        // fallback.
        val resId = resources.getIdentifier(
            iconName,
            "drawable",
            requireContext().packageName,
        )
        if (resId != 0) {
            icon.setImageResource(resId)
        } else {
            icon.setImageResource(R.drawable.menu_pref)
        }
        // The tint comes from the same tone as the holder background.
        icon.imageTintList = ColorStateList.valueOf(
            requireContext().getColor(tonePresentation.tintRes)
        )
    }

    private fun resolve(value: String): String {
        // Catalog text is passed through CatalogStringRefs.resolve with lookupCatalogString as its
        // resolver for string names.
        return CatalogStringRefs.resolve(value, ::lookupCatalogString)
    }

    /** Looks up a string resource by name, falling back to the name itself. */
    private fun lookupCatalogString(key: String): String {
        val resId = resources.getIdentifier(key, "string", requireContext().packageName)
        // An unknown name is returned unchanged, so raw catalog text still displays.
        return if (resId != 0) getString(resId) else key
    }

    /**
     * Called when the user taps a top-level hub row; subclasses may override.
     */
    protected open fun onRowSelected(rowId: String, row: SettingsHubRow?) = Unit

    protected open fun openDestination(
        destination: String?,
        row: SettingsHubRow?,
        rowId: String?,
    ) {
        // A null, blank or unmapped destination key returns without navigating.
        val target =
            destination
                ?.takeIf { it.isNotBlank() }
                ?.let(SettingsDestination.destinations::get)
                ?: return

        val args = Bundle()
        var hasArg = false

        // Only the cloud browser destination gets a recordType argument.
        if (
            destination == "fragment_tab4_cloud_browser"
        ) {
            // The trimmed text must name a CloudRecordType constant; valueOf throws otherwise,
            // runCatching turns that into null, and the argument is left out.
            val type = row?.recordType?.takeIf { it.isNotBlank() }
                ?.runCatching { CloudRecordType.valueOf(this.trim()) }
                ?.getOrNull()
                ?.name
            if (type != null) {
                args.putString("recordType", type)
                hasArg = true
            }
        }

        if (!rowId.isNullOrBlank()) {
            args.putString("highlight_row_id", rowId)
            hasArg = true
        }

        // Navigation gets a null bundle rather than an empty one when neither argument was added.
        val finalArgs = if (hasArg) args else null
        val nav = androidx.navigation.navOptions {
            anim {
                enter = R.anim.nav_enter
                exit = R.anim.nav_exit
                popEnter = R.anim.nav_pop_enter
                popExit = R.anim.nav_pop_exit
            }
        }

        // Navigation failures are ignored.
        runCatching {
            // Any exception from finding the controller or navigating is swallowed, so the tap
            // then simply does nothing.
            findNavController().navigate(target.destinationId, finalArgs, nav)
        }
    }
}
