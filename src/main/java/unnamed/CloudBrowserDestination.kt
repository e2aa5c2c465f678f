package unnamed

/** The cloud record browser, for the records of the type named [recordType] (a CloudRecordType name). */
data class CloudBrowserDestination(val recordType: String) : Tab4Destination
