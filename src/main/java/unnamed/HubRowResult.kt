package unnamed

import com.selritor.loginputandroid.ui.settings.catalog.SettingsHubRow

/** A search hit on a hub row itself. */
data class HubRowResult(val row: SettingsHubRow) : SettingsSearchResult
