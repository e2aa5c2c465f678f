package unnamed

import com.selritor.loginputandroid.ui.settings.catalog.SettingsCatalog
import com.selritor.loginputandroid.ui.settings.catalog.SettingsRow

/** Makes the rows of one settings page from the catalog. */
class SettingsRowFactory(private val catalog: SettingsCatalog) {

    /** The rows of page [pageId], section by section; empty for a page the catalog lacks. */
    fun createRows(pageId: String): List<SettingsRow> =
        catalog.page(pageId)?.sections?.flatMap { it.rows } ?: emptyList()
}
