package unnamed

import com.selritor.loginputandroid.ui.settings.catalog.SettingsHubRow

/** A top-level hub row; [isPro] marks rows that need the subscription. */
data class HubRowItem(val row: SettingsHubRow, val isPro: Boolean) : ListEntry
