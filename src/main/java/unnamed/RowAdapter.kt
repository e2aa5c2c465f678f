/*
 * Turns items into three view types: headers and footers share TextHolder, whose whole view is the
 * TextView, and rows use RowHolder. RowHolder.bind first clears the recycled view's listeners and
 * hides every optional widget. It then lets the row's subtype show its own control and wire it to
 * the callbacks. Entitlement is checked at each interaction, so a row the user is not entitled to
 * calls onGuardPaidFeature instead of reporting a change. Callers edit items directly and find
 * rows with findIndexByRowId.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import com.selritor.loginputandroid.R
import com.selritor.loginputandroid.ui.settings.catalog.SettingsRow
import kotlin.math.roundToInt

/**
 * The list of a settings page: [items] holds [SectionHeaderItem]s, [RowItem]s and
 * [SectionFooterItem]s. Row interactions go to the page through the callbacks.
 */
class RowAdapter(
    private val onSwitchChanged: (SettingsRow.Switch, Boolean) -> Unit,
    private val onSelectClicked: (SettingsRow) -> Unit,
    private val onSliderChanged: (SettingsRow.Slider, Float) -> Unit,
    private val onSliderChangeFinished: (SettingsRow.Slider, Float) -> Unit,
    private val onSliderTrackingStarted: (SettingsRow.Slider) -> Unit,
    private val onGuardPaidFeature: () -> Unit,
    private val isSliderEnabled: (SettingsRow.Slider) -> Boolean,
    private val getSliderSummary: (SettingsRow.Slider) -> String?,
    private val adjustSliderValue: (SettingsRow.Slider, Float) -> Float,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers change this list directly and the adapter sends no notify calls itself, so each
     * change needs one, for example from a RowDiffCallback result.
     */
    val items: MutableList<Any> = mutableListOf()

    /** Position of the row with id [rowId], or -1. */
    fun findIndexByRowId(rowId: String): Int = items.indexOfFirst { it is RowItem && it.row.id == rowId }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is SectionHeaderItem -> TYPE_HEADER
        is SectionFooterItem -> TYPE_FOOTER
        else -> TYPE_ROW
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // The header and footer layouts must have a TextView as their root, since TextHolder
            // casts the inflated view.
            TYPE_HEADER -> TextHolder(inflater.inflate(R.layout.settings_page_header, parent, false))
            TYPE_FOOTER -> TextHolder(inflater.inflate(R.layout.settings_page_footer, parent, false))
            else -> RowHolder(inflater.inflate(R.layout.settings_page_row, parent, false))
        }
    }

    /**
     * The casts hold because getItemViewType picks the holder type from the same item; an item
     * that is neither header, footer nor RowItem gets a row holder that stays unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is SectionHeaderItem -> (holder as TextHolder).text.text = item.label
            is SectionFooterItem -> (holder as TextHolder).text.text = item.text
            is RowItem -> (holder as RowHolder).bind(item)
        }
    }

    class TextHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text = view as TextView
    }

    inner class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title: TextView = view.findViewById(R.id.settings_row_title)
        private val subtitle: TextView = view.findViewById(R.id.settings_row_subtitle)
        private val value: TextView = view.findViewById(R.id.settings_row_value)
        private val proChip: TextView = view.findViewById(R.id.settings_row_pro_chip)
        private val switch: SwitchCompat = view.findViewById(R.id.settings_row_switch)
        private val chevron: ImageView = view.findViewById(R.id.settings_row_chevron)
        private val slider: Slider = view.findViewById(R.id.settings_row_slider)
        /**
         * True from touch start to touch stop, so a drag reports only its end value through
         * onSliderChangeFinished rather than every intermediate step.
         */
        private var tracking = false

        fun bind(item: RowItem) {
            val row = item.row
            val state = item.state
            title.text = row.title
            setText(subtitle, row.subtitle)
            proChip.visibility = if (row.entitlement == "pro" && !state.entitled) View.VISIBLE else View.GONE
            // Disabled rows are dimmed to half opacity but keep their listeners; bindClick and the
            // controls decide what a tap does.
            itemView.alpha = if (state.enabled) 1f else 0.5f

            // The holder is recycled, so the previous row's listeners go first; otherwise setting
            // isChecked or the slider value below would fire callbacks for the old row.
            switch.setOnCheckedChangeListener(null)
            slider.clearOnChangeListeners()
            slider.clearOnSliderTouchListeners()
            itemView.setOnClickListener(null)
            switch.visibility = View.GONE
            slider.visibility = View.GONE
            chevron.visibility = View.GONE
            value.visibility = View.GONE

            when (row) {
                is SettingsRow.Switch -> bindSwitch(row, state)
                is SettingsRow.Slider -> bindSlider(row, state)
                is SettingsRow.Select -> {
                    // Numbers become integer text, so a stored 2 or 2.0 matches the option value
                    // "2"; with no matching option the raw text shows.
                    val current = state.value?.let { raw -> if (raw is Number) raw.toInt().toString() else raw.toString() }
                    setText(value, row.options.firstOrNull { it.value == current }?.label ?: current)
                    bindClick(row, state)
                }
                is SettingsRow.Value -> setText(value, state.value?.toString() ?: row.value)
                is SettingsRow.Nav -> {
                    chevron.visibility = View.VISIBLE
                    bindClick(row, state)
                }
                is SettingsRow.Action -> bindClick(row, state)
            }
        }

        /**
         * A locked row opens the paywall even when disabled, while an entitled but disabled row
         * ignores taps.
         */
        private fun bindClick(row: SettingsRow, state: RowState) {
            itemView.setOnClickListener {
                when {
                    // A locked row asks for the subscription instead of opening.
                    !state.entitled -> onGuardPaidFeature()
                    state.enabled -> onSelectClicked(row)
                }
            }
        }

        private fun bindSwitch(row: SettingsRow.Switch, state: RowState) {
            switch.visibility = View.VISIBLE
            // Only a Boolean true checks the switch; null or any other value leaves it off.
            switch.isChecked = state.value == true
            // A locked switch stays enabled so that a tap can reach the paywall.
            switch.isEnabled = state.enabled || !state.entitled
            // The listener is attached after isChecked is set, so binding itself reports no
            // change.
            switch.setOnCheckedChangeListener { button, checked ->
                if (!state.entitled) {
                    // Locked: the switch goes back and the paywall shows.
                    button.setOnCheckedChangeListener(null)
                    // The listener is off while the switch flips back, so the revert does not call
                    // it again; bindSwitch then reattaches it.
                    button.isChecked = !checked
                    onGuardPaidFeature()
                    bindSwitch(row, state)
                } else {
                    onSwitchChanged(row, checked)
                }
            }
            // A tap anywhere on the row toggles the switch and so goes through the same listener.
            itemView.setOnClickListener { if (switch.isEnabled) switch.toggle() }
        }

        private fun bindSlider(row: SettingsRow.Slider, state: RowState) {
            slider.visibility = View.VISIBLE
            value.visibility = View.VISIBLE
            val from = row.min
            // A max not above min gets a one-unit range, e.g. min 5 and max 5 give 5 to 6, so from
            // stays below to.
            val to = if (row.max > row.min) row.max else row.min + 1f
            slider.valueFrom = from
            slider.valueTo = to
            // A step that does not divide the range is dropped, since the slider rejects it.
            val steps = if (row.step > 0f) (to - from) / row.step else 0f
            // For 0 to 10, step 0.5 gives 20.0 steps and is kept, while step 3 gives 3.33 and the
            // slider becomes continuous; the 1e-3 tolerance absorbs float error.
            slider.stepSize = if (row.step > 0f && kotlin.math.abs(steps - steps.roundToInt()) < 1e-3f) row.step else 0f
            // A missing or non-number value starts at from; snap reads the range and step set just
            // above, so those must come first.
            slider.value = snap(row, (state.value as? Number)?.toFloat() ?: from)
            slider.isEnabled = state.enabled || isSliderEnabled(row)
            // The summary only sets the first text; once the value changes, the listener writes
            // the plain number.
            value.text = getSliderSummary(row) ?: formatValue(slider.value)
            slider.addOnChangeListener { _, newValue, fromUser ->
                value.text = formatValue(newValue)
                // Changes the user makes outside a touch drag are reported at once, after
                // adjustSliderValue.
                if (fromUser && !tracking) onSliderChanged(row, adjustSliderValue(row, newValue))
            }
            slider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(s: Slider) {
                    tracking = true
                    if (!state.entitled) onGuardPaidFeature() else onSliderTrackingStarted(row)
                }

                override fun onStopTrackingTouch(s: Slider) {
                    tracking = false
                    // A locked slider reports nothing at the end of a drag; it only showed the
                    // paywall at the start.
                    if (state.entitled) onSliderChangeFinished(row, adjustSliderValue(row, s.value))
                }
            })
        }

        /** Clamps [raw] into the slider's range and onto its steps. */
        private fun snap(row: SettingsRow.Slider, raw: Float): Float {
            // With range 0 to 10 and step 0.5, raw 3.3 gives n = round(6.6) = 7 and so 3.5; raw 12
            // clamps to 10. The last coerceIn keeps float error inside the range.
            val clamped = raw.coerceIn(slider.valueFrom, slider.valueTo)
            val step = slider.stepSize
            if (step <= 0f) return clamped
            val n = ((clamped - slider.valueFrom) / step).roundToInt()
            return (slider.valueFrom + n * step).coerceIn(slider.valueFrom, slider.valueTo)
        }

        /**
         * 3.0 shows as "3" and 2.5 as "2.50"; the decimal mark follows the default locale.
         */
        private fun formatValue(v: Float): String =
            if (v == v.toInt().toFloat()) v.toInt().toString() else String.format("%.2f", v)

        /**
         * Null or blank text hides the view instead of leaving an empty line.
         */
        private fun setText(view: TextView, text: String?) {
            if (text.isNullOrBlank()) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
                view.text = text
            }
        }
    }

    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ROW = 1
        const val TYPE_FOOTER = 2
    }
}
