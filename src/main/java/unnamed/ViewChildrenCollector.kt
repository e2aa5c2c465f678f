package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

/** Yields [view] itself followed by every view below it. */
fun viewAndDescendants(view: View): suspend SequenceScope<View>.() -> Unit = {
    yield(view)
    if (view is ViewGroup) {
        // descendants goes through every depth, not just the direct children.
        yieldAll(view.descendants)
    }
}
