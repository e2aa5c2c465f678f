package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * The licence state as the subscription screen sees it: active while the last licence check
 * (LicenseClient) found a valid licence. [listener] is told on the main thread when that changes.
 */
class Licensing private constructor() {
    var context: Context? = null
    var listener: (() -> Unit)? = null

    fun isActive(): Boolean = LicenseStatus.isValid()

    fun attach(context: Context): Licensing {
        // Keeps the application context, so no activity is held past its life.
        this.context = context.applicationContext
        return this
    }

    fun notifyChanged() {
        // Posted to the main looper, so the listener runs on the main thread wherever the change
        // came from. The listener is read when the post runs and skipped if null.
        Handler(Looper.getMainLooper()).post { listener?.invoke() }
    }

    companion object {
        @JvmField
        val manager = Licensing()
    }
}
