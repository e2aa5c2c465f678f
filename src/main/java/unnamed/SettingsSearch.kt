package unnamed

import com.selritor.loginputandroid.ui.settings.catalog.SettingsCatalog

/**
 * Searches hub [hubId] of the index's catalog for [query]: first the hub's own rows, then the rows
 * of the pages those rows open. A row matches when its id, title, subtitle or keywords contain the
 * query, ignoring case.
 */
fun SettingsSearchIndex.search(hubId: String, query: String): List<SettingsSearchResult> {
    val catalog = delegate as SettingsCatalog
    val hub = catalog.hub(hubId) ?: return emptyList()
    val q = query.trim()
    if (q.isEmpty()) return emptyList()
    fun matches(vararg fields: String?) = fields.any { it != null && it.contains(q, ignoreCase = true) }

    val results = mutableListOf<SettingsSearchResult>()
    hub.rows.filter { matches(it.id, it.title, it.subtitle, it.keywords) }.mapTo(results) { HubRowResult(it) }
    for (hubRow in hub.rows) {
        val pageId = hubRow.destination?.let { SettingsDestination.destinations[it]?.pageId } ?: continue
        val page = catalog.page(pageId) ?: continue
        for (section in page.sections) {
            for (row in section.rows) {
                if (matches(row.id, row.title, row.subtitle, row.keywords)) {
                    results += PageRowResult(
                        hubRowId = hubRow.id,
                        rowId = row.id,
                        title = row.title,
                        subtitle = section.label ?: page.title,
                        destination = hubRow.destination,
                    )
                }
            }
        }
    }
    return results
}
