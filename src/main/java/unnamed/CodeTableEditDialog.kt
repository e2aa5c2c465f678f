/*
 * Builds the dialog for adding or editing one code-table row. It reads a plan type ("type",
 * default ASSIST) and the prefilled column values "col0", "col1" and "col2" from the fragment
 * arguments. It stacks a small label above each single-line EditText and wraps the layout in an
 * AlertDialogBuilder dialog. Its Save button gets a RowSaver holding the edit fields and this
 * fragment. For ASSIST, two columns are shown. For any other type the two labels swap and a
 * numeric weight field is added.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.selritor.loginputandroid.R

class CodeTableEditDialog : BaseDialogFragment() {

    @JvmField
    var dialogHost: RowSavedListener? = null

    override fun onCreateDialog(): Dialog {
        val args = requireArguments()
        // valueOf throws IllegalArgumentException when the stored string names no PlanType
        // constant. Only a missing key falls back to ASSIST.
        val type = PlanType.valueOf(
            args.getString("type", "ASSIST")
        )
        val isAssist = type == PlanType.ASSIST

        val context = requireContext()
        val density = context.resources.displayMetrics.density
        // Converts 16 dp to pixels for the layout padding and the label spacing, e.g. a density of
        // 2.0 gives 32 px.
        val padding = (16 * density).toInt()

        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }

        val codeLabel: String
        val charLabel: String
        // Both rows always read col0 then col1. Only the labels are swapped, so for non-ASSIST
        // types col0 is shown under the character label.
        if (isAssist) {
            codeLabel = context.getString(R.string.codetable_row_code)
            charLabel = context.getString(R.string.codetable_row_char)
        } else {
            codeLabel = context.getString(R.string.codetable_row_char)
            charLabel = context.getString(R.string.codetable_row_code)
        }

        val firstValue = args.getString("col0", "")
        val charEdit = EditText(context).apply {
            hint = codeLabel
            setText(firstValue)
            inputType = InputType.TYPE_CLASS_TEXT
            setSingleLine(true)
        }

        val secondValue = args.getString("col1", "")
        val codeEdit = EditText(context).apply {
            hint = charLabel
            setText(secondValue)
            inputType = InputType.TYPE_CLASS_TEXT
            setSingleLine(true)
        }

        // Stays null for ASSIST, and RowSaver then receives null for the weight field.
        var weightEdit: EditText? = null
        if (!isAssist) {
            val weightLabel = context.getString(R.string.codetable_row_weight)
            val weightValue = args.getString("col2", "")
            weightEdit = EditText(context).apply {
                hint = weightLabel
                setText(weightValue)
                inputType = InputType.TYPE_CLASS_NUMBER
                setSingleLine(true)
            }
        }

        layout.addView(createLabel(padding, context, codeLabel))
        layout.addView(charEdit)
        layout.addView(createLabel(padding, context, charLabel))
        layout.addView(codeEdit)

        if (!isAssist && weightEdit != null) {
            val weightLabel = context.getString(R.string.codetable_row_weight)
            layout.addView(createLabel(padding, context, weightLabel))
            layout.addView(weightEdit)
        }

        return AlertDialogBuilder(context).apply {
            // An empty col0 is taken to mean a new row, so the title reads "add row"; any
            // prefilled col0 gives "edit".
            params.title = context.getString(if (firstValue.isEmpty()) R.string.add_row else R.string.edit)
            params.view = layout
            params.positiveText = context.getString(R.string.save)
            params.positiveListener = RowSaver(charEdit, codeEdit, weightEdit, this@CodeTableEditDialog)
            params.negativeText = context.getString(R.string.cancel)
            params.negativeListener = null
        }.create()
    }

    companion object {
        @JvmStatic
        fun createLabel(padding: Int, context: Context, text: String): TextView {
            return TextView(context).apply {
                this.text = text
                textSize = 13f
                // Half the padding goes above the label and a quarter below, e.g. 32 px padding
                // gives 16 px on top and 8 px underneath.
                setPadding(0, padding / 2, 0, padding / 4)
            }
        }
    }
}
