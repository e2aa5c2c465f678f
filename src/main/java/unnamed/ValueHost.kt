package unnamed

/** What a [ValueFlow] hands its values to. */
interface ValueHost
