package unnamed

import android.view.View
import android.widget.AdapterView
import com.selritor.loginputandroid.util.PaidFeatureGuard
import kotlin.reflect.KMutableProperty0

/**
 * Selection listener of a spinner whose higher levels need the subscription: a selection is
 * written to the config; when the write is refused the spinner goes back to the stored position
 * and the paywall is shown, otherwise [onItemSelected] runs with the new position.
 */
class SpinnerListener(
    private val property: KMutableProperty0<Int>,
    private val onItemSelected: ItemListener,
    private val spinner: AdapterView<*>,
    private val fragment: BaseFragment
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Setting the spinner back below fires this listener again with the stored position; this
        // check ends that round.
        if (property.get() == position) return
        if (ConfigHolder.getConfigManager().setConfig(property, position)) {
            onItemSelected.invoke(position)
        } else {
            // Undo the refused selection so the spinner shows the stored value.
            spinner.setSelection(property.get())
            PaidFeatureGuard.guardOrPrompt(fragment)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
