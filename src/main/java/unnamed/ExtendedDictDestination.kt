package unnamed

/** The extended dictionary settings page. */
object ExtendedDictDestination : Tab4Destination
