package unnamed

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.button.MaterialButton
import com.selritor.loginputandroid.R
import com.selritor.loginputandroid.ui.tab1.UiSettings
import com.selritor.loginputandroid.util.PaidFeatureGuard

/**
 * The extras below the appearance rows: the colour of the highlighted first candidate (shown while
 * the first-colour switch is on) and the texts of the space key in Chinese and English mode.
 */
class ColorPickerAdapter(@JvmField val fragment: UiSettings) : ItemAdapterBase() {

    /** The palette offered for the first candidate, the default colour first. */
    @JvmField
    val colors = intArrayOf(
        0xFFF5821F.toInt(),
        0xFF2196F3.toInt(),
        0xFF4CAF50.toInt(),
        0xFF9C27B0.toInt(),
        0xFFE91E63.toInt(),
        0xFF607D8B.toInt(),
    )

    /** One button per palette colour, in palette order, once the row has been bound. */
    @JvmField
    val colorButtons = ArrayList<MaterialButton>()

    /**
     * One row holds all the extras.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase =
        ColorPickerViewHolder(this, LayoutInflater.from(parent.context).inflate(R.layout.item_ui_extras, parent, false))

    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        // The only holder made by onCreateViewHolder is ColorPickerViewHolder, so the cast holds.
        val h = holder as ColorPickerViewHolder
        val config = ConfigHolder.current()
        // Only the title and the picker hide when the switch is off; the space-key text fields
        // stay visible.
        val visibility = if (config.firstColor) View.VISIBLE else View.GONE
        h.titleView.visibility = visibility
        h.colorPickerLayout.visibility = visibility
        // Buttons are made only on the first bind and kept in colorButtons; later binds reuse
        // them, so no duplicates are added.
        if (colorButtons.isEmpty()) {
            // A 36 dp square in pixels, e.g. 108 px at density 3.
            val size = (36 * h.itemView.resources.displayMetrics.density).toInt()
            for (color in colors) {
                val button = MaterialButton(h.itemView.context)
                button.backgroundTintList = ColorStateList.valueOf(color)
                button.strokeColor = ColorStateList.valueOf(0xFF000000.toInt())
                button.insetTop = 0
                button.insetBottom = 0
                // Each listener captures its own palette colour, so a click writes that button's
                // colour.
                button.setOnClickListener {
                    // The manager is fetched at click time, not captured at bind time.
                    val manager = ConfigHolder.current()
                    // A refused write (a paid feature without the subscription) shows the paywall.
                    if (!manager.setConfig(manager::firstColorValue, color)) {
                        PaidFeatureGuard.guardOrPrompt(fragment)
                    }
                    // Strokes are redrawn after every click, whether the write was kept or
                    // refused.
                    h.updateStrokes()
                }
                val params = LinearLayout.LayoutParams(size, size)
                // The gap is a quarter of the button size, e.g. 27 px for 108 px buttons.
                params.marginEnd = size / 4
                h.colorPickerLayout.addView(button, params)
                colorButtons.add(button)
            }
        }
        h.updateStrokes()
        // The shown text is read through the supplier at bind time; edits are written back through
        // setConfig.
        h.bindEditText(h.zhEditText, object : Action2 { override fun invoke(): Any = ConfigHolder.current().spaceButtonText }, ItemListener { text ->
            val manager = ConfigHolder.current()
            // The edited value is cast to String; any other type throws ClassCastException.
            manager.setConfig(manager::spaceButtonText, text as String)
        })
        h.bindEditText(h.enEditText, object : Action2 { override fun invoke(): Any = ConfigHolder.current().spaceButtonTextEn }, ItemListener { text ->
            val manager = ConfigHolder.current()
            manager.setConfig(manager::spaceButtonTextEn, text as String)
        })
    }

    /** Redraws the extras after the config they show changed. */
    fun reload() {
        notifyDataSetChanged()
    }
}
