package unnamed

/** A hit of a settings hub search: a hub row, or a row of a page that a hub row opens. */
sealed interface SettingsSearchResult
