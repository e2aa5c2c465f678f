package unnamed

/**
 * A search hit on a row of a page that the hub row [hubRowId] opens: [destination] opens the
 * page, [rowId] is the row to highlight there, [subtitle] names the section (or page) it is in.
 */
data class PageRowResult(
    val hubRowId: String,
    val rowId: String,
    val title: String,
    val subtitle: String?,
    val destination: String?,
) : SettingsSearchResult
