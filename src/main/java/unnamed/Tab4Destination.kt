package unnamed

/** Where a tap on a cloud-tab row leads. */
interface Tab4Destination
