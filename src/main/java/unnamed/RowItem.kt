package unnamed

import com.selritor.loginputandroid.ui.settings.catalog.SettingsRow

/** A settings row of a page list, with its current state. */
data class RowItem(val row: SettingsRow, val state: RowState)
