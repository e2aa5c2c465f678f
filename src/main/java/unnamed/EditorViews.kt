package unnamed

import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.TextView

/**
 * The views of a plan editor (root, add-row and save buttons, built-in info card, search field and
 * row list), filled in once the layout is inflated, and the line where the editor tells the user
 * how a long job (an import) is going.
 */
class EditorViews {
    @JvmField var root: View? = null
    @JvmField var btnAddRow: View? = null
    @JvmField var btnSave: View? = null
    @JvmField var cardBuiltinInfo: View? = null
    @JvmField var etSearch: View? = null
    @JvmField var rvRows: View? = null

    /** The status line; when there is none, messages go to the log. */
    @JvmField var messageView: TextView? = null

    /**
     * Shows [message] on the status line; an empty message hides the line. An import tells it from
     * its own thread, so the line is then set on the main thread.
     */
    fun showMessage(message: String) {
        val view = messageView
        if (view == null) {
            // Without a status line, an empty message hides nothing and is not logged.
            if (message.isNotEmpty()) Log.i("EditorViews", message)
            return
        }
        // A view's text may only change on the main thread; other threads post the same call
        // there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            view.post { showMessage(message) }
            return
        }
        view.text = message
        // GONE rather than INVISIBLE, so a hidden line takes no space.
        view.visibility = if (message.isEmpty()) View.GONE else View.VISIBLE
    }

    /** Shows [message] on the status line as an error. */
    fun showError(message: String) {
        val view = messageView
        if (view == null) {
            Log.e("EditorViews", message)
            return
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            view.post { showError(message) }
            return
        }
        view.text = message
        // An error always shows the line, even when the message is empty.
        view.visibility = View.VISIBLE
    }
}
