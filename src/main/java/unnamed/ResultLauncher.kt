package unnamed

import androidx.activity.result.ActivityResultLauncher

/** The launcher of an activity started for a result through [ContractOfKind] or [ContentContract]. */
typealias ResultLauncher = ActivityResultLauncher<Any>
