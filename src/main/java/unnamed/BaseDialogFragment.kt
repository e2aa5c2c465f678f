package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** A dialog fragment whose subclasses build their dialog in the argument-less [onCreateDialog]. */
abstract class BaseDialogFragment : DialogFragment() {
    abstract fun onCreateDialog(): Dialog

    /**
     * The saved state is not passed on, so subclasses do not get it here.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = onCreateDialog()
}
